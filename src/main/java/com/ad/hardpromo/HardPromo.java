/*
 * Reads the hard_promo object from the am_project.txt asset and, if it is present, announces it on
 * the bus. It then shows the promo as a full-screen image dialog each time a
 * show-hard-interstitial event arrives. Each show event is paired with the latest activity from
 * the resume stream, and the dialog is built on that activity. Shown and closed events go back out
 * on the bus.
 */
package com.ad.hardpromo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ImageView;

import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.mirorix.utils.AssetsUtils;
import com.mirorix.utils.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

import rx.Observable;

/**
 * The last interstitial of the chain: the image and link of am_project.txt's hard_promo, full screen.
 */
public final class HardPromo extends Wrapper {
    private static final String TAG = "HardPromo";
    private static boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (initialized) return;
        initialized = true;
        // The asset is read and parsed when subscribe runs, on the calling thread; a read or parse
        // error ends the chain in the error logger, and a missing hard_promo simply emits nothing.
        Observable
                .fromCallable(() -> new JSONObject(AssetsUtils.getAllFileData(activity, "am_project.txt")))
                .map(project -> project.optJSONObject("hard_promo"))
                .filter(promo -> promo != null)
                .doOnNext(promo -> Rx.publish(Rx.HARD_PROMO_AVAILABLE, TAG))
                .concatMap(promo -> Rx.subscribeVoid(Rx.SHOW_HARD_INTERSTITIAL)
                        .withLatestFrom(Rx.subscribeToLifecycle(Rx.ACTIVITY_ON_RESUME),
                                (show, resumed) -> Pair.create(resumed, promo)))
                .subscribe(pair -> show(pair.first, pair.second), e -> Logger.e(TAG, e));
    }

    private static void show(Activity activity, JSONObject promo) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        // If the image asset can't be opened, the error is logged and the dialog still shows, with
        // an empty image.
        try (InputStream stream = activity.getAssets().open(promo.optString("img"))) {
            image.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            Logger.e(TAG, e);
        }
        image.setOnClickListener(v -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(promo.optString("market_url")))));
        dialog.setContentView(image);
        dialog.setOnDismissListener(d -> Rx.publish(Rx.PROMO_CLOSED, TAG));
        dialog.show();
        Rx.publish(Rx.PROMO_SHOWN, TAG);
    }
}
