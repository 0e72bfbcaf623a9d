/*
 * Manages one AdMob banner view that is driven entirely through Rx event channels. The constructor
 * subscribes to lifecycle and control events. banner_enable builds the AdView lazily and publishes
 * it on banner_get; banner_load and show_banner request a fresh ad; banner_disable and disable_ad
 * destroy the view. AdListener callbacks report back as banner_loaded, banner_failed and
 * banner_clicked, tagged with the SDK name.
 */
package com.ad.admob;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.ad.wrapper.Rx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mirorix.utils.Dips;
import com.mirorix.utils.Logger;
import com.mirorix.utils.info.DeviceInfo;

import rx.Observable;

final class Banner extends AdListener {

    private static final String SDK = "Admob";
    private static final String TAG = "SSDLOG-" + SDK + "-banner";

    private String adUnitId = "";
    private AdView adView;
    private RelativeLayout.LayoutParams bannerParams;

    private Activity activity;


    Banner(Activity aty, String adunit) {
        adUnitId = adunit;
        activity = aty;
        // share() lets the several takeUntil(onDestroy) operators below use one subscription to
        // the destroy event instead of one each.
        Observable<Activity> onDestroy = Rx.subscribeToLifecycle(activity, "activity_on_destroy").share();
        Observable<Activity> onResume = Rx.subscribeToLifecycle(activity, "activity_on_resume");
        Observable<Activity> onPause = Rx.subscribeToLifecycle(activity, "activity_on_pause");
        Observable<Void> disableAd = Rx.subscribeVoid("disable_ad");
        // switchMap starts listening for show_banner again on each resume, and takeUntil(onPause)
        // stops it, so show_banner loads an ad only while the activity is resumed; the whole chain
        // ends on destroy or disable_ad.
        onResume.switchMap((a -> Rx.subscribeVoid("show_banner").takeUntil(onPause)))
                .takeUntil(onDestroy).takeUntil(disableAd)
                .subscribe((obj) -> {
                    // The view exists only after banner_enable; before that, or after a disable,
                    // the request is ignored.
                    if (adView != null) {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                });
        // disable_ad destroys the view, and through the takeUntil(disableAd) operators it also
        // ends the other subscriptions; repeated events are harmless because disableAd does
        // nothing when the view is null.
        disableAd.takeUntil(onDestroy).subscribe((obj) -> disableAd());

        Rx.subscribe("banner_enable").takeUntil(onDestroy).takeUntil(disableAd).subscribe((map) -> enableAd());
        Rx.subscribe("banner_disable").takeUntil(onDestroy).takeUntil(disableAd).subscribe((map) -> disableAd());
        Rx.subscribe("banner_load").takeUntil(onDestroy).takeUntil(disableAd).subscribe((map) -> loadBanner((Activity) map.get("Activity")));
    }


    private View initBanner() {

        // Reuses an existing view, so repeated banner_enable events publish the same AdView with
        // its first size.
        if (adView == null) {
            adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            // Tablets get LEADERBOARD in landscape and FULL_BANNER otherwise; phones always get
            // BANNER.
            if (DeviceInfo.isTablet(activity)) {
                if (DeviceInfo.getOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                    adView.setAdSize(AdSize.LEADERBOARD);
                } else {
                    adView.setAdSize(AdSize.FULL_BANNER);
                }
            } else {
                adView.setAdSize(AdSize.BANNER);
            }
            bannerParams = new RelativeLayout.LayoutParams(Dips.dipsToIntPixels(adView.getAdSize().getWidth(), activity), Dips.dipsToIntPixels(adView.getAdSize().getHeight(), activity));
            Logger.i(TAG, "Banner size: " + adView.getAdSize().getWidth() + "x" + adView.getAdSize().getHeight());
            adView.setLayoutParams(bannerParams);
            adView.setAdListener(this);
        }
        return adView;
    }

    public void loadBanner(Activity aty) {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void disableAd() {
        if (adView != null) {
            adView.destroy();
            // Cleared so a later banner_enable builds a new view, and loads in the meantime are
            // skipped.
            adView = null;
        }
    }

    public void enableAd() {

        Rx.publish("banner_get", TAG, "value", initBanner());
    }


    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

        // The error code is sent as a string.
        Rx.publish("banner_failed", SDK, "value", i + "");
    }


    @Override
    public void onAdOpened() {
        Rx.publish("banner_clicked", SDK);
    }

    @Override
    public void onAdLoaded() {
        // The loaded AdView itself is published as the value.
        Rx.publish("banner_loaded", SDK, "value", adView);

    }

}
