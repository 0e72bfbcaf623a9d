/*
 * Turns events from Rx into cross-promo behaviour, with every subscription made once in the static
 * initializer. The first created activity supplies the cache directory, and the first combination
 * of ad_enabled, activity creation and app_json triggers Trenshot.syncCache. Banner requests
 * become WebViews that show a cached file and are published back as promo_banner_loaded.
 * Interstitial requests start VideoActivity from the latest resumed activity, and each pipeline
 * ends once ad_disabled fires, directly or through the shared lifecycle streams.
 */
package com.ad.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;

import java.io.File;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class CacheCrossPromo extends Wrapper {
    private static final String TAG = "Promo";

    private static final Observable<Activity> onCreate;
    private static final Observable<Activity> onResume;
    private static final Observable<Void> adDisabled;

    private static File cache;

    static {
        // Shared so that every takeUntil below watches one subscription to ad_disabled rather than
        // opening its own.
        adDisabled = Rx.subscribeVoid("ad_disabled").share();

        onResume = Rx.subscribe("activity_on_resume", Activity.class)
            .takeUntil(adDisabled).share();

        onCreate = Rx.subscribeToLifecycle("activity_on_create")
            .takeUntil(adDisabled).share();

        // Sync the promo cache once ads are enabled and the app config is known
        Observable.zip(Rx.subscribeVoid("ad_enabled"), onCreate,
                Rx.subscribe("app_json", JSONObject.class),
                (s, activity, appJson) -> Pair.create(activity, appJson))
            .take(1).takeUntil(adDisabled).subscribe(
                contextJson -> Trenshot.syncCache(contextJson.first,
                    contextJson.second),
                throwable -> throwable.printStackTrace());

        // Prefer the external cache dir, fall back to the internal one
        onCreate.take(1).map(activity ->
            activity.getExternalCacheDir() != null
                ? activity.getExternalCacheDir() : activity.getCacheDir()
        ).subscribe(path -> cache = path);

        // Only the first promo_banner_available counts; after it, each show_promo_banner asks
        // Trenshot for banner JSON, which arrives as an Observable and is flattened.
        Observable.combineLatest(Rx.subscribeVoid("show_promo_banner"),
                Rx.subscribeVoid("promo_banner_available").take(1),
                (showBanner, bannerAvailable) -> Trenshot.getBannerJson())
            .flatMap(bannerJson -> bannerJson)
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(onResume,
                    (jo, activity) -> makeBannerWebView(jo, activity))
            .takeUntil(adDisabled).subscribe(
                v -> Rx.publish("promo_banner_loaded", TAG, "value", v),
                throwable -> throwable.printStackTrace());

        // The Intent is built from the latest resumed activity, so a show request made before any
        // resume is dropped.
        Rx.subscribeVoid("show_promo_interstitial")
            .withLatestFrom(onResume,
                (s, activity) ->
                    Pair.create(activity, new Intent(activity, VideoActivity.class)))
            .takeUntil(adDisabled).subscribe(
                pair -> pair.first.startActivity(pair.second),
                throwable -> throwable.printStackTrace());
    }

    /**
     * Must run on the main thread because it creates a WebView; the banner pipeline switches to
     * the main thread before calling it.
     */
    static WebView makeBannerWebView(JSONObject jo, Activity activity) {
        final String marketUrl = jo.optString("market_url");
        final String clickStatUrl = jo.optString("click_stat");

        final WebView webView = new WebView(activity);

        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        final String url = String.format("file://%s/%s.%s", cache.toString(),
            jo.optString("banner_hash"),
            MimeTypeMap.getFileExtensionFromUrl(jo.optString("img")));

        webView.loadUrl(url);

        webView.setOnTouchListener((v, event) -> {
            // Reacting only to ACTION_DOWN opens the market link and sends the click stat once per
            // touch gesture, not once for each move or up event.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                RxUtils.Network.get(clickStatUrl);
            }
            // Returning false leaves the event unconsumed, so the WebView still gets its own touch
            // handling.
            return false;
        });

        // The impression stat is sent as soon as the view is built, before it is shown.
        RxUtils.Network.get(jo.optString("imp_stat"));

        int currentBannerWidth = toPixelUnits(jo.optInt("w"), activity);
        int currentBannerHeight = toPixelUnits(jo.optInt("h"), activity);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                currentBannerWidth, currentBannerHeight);

        webView.setLayoutParams(lp);
        return webView;
    }

    private static int toPixelUnits(int dipUnit, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Scales dp by screen density and rounds, e.g. 50 dp at density 1.5 gives 75 px.
        return Math.round(dipUnit * scale);
    }
}
