/*
 * Contract an interstitial SDK adapter implements so Interstitial can load, show and disable ads.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.events.SdkListener;

public interface InterstitialInterface {
    void loadInterstitial(Activity activity, SdkListener sdkListener);

    void showInterstitial();

    void disableAd();
}
