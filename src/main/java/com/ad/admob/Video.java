/*
 * Serves the wrapper's VideoInterface with an AdMob InterstitialAd set up the same way as the
 * interstitial unit, but for the video ad unit ID. loadVideo requests an ad and stores the
 * SdkListener that the AdListener callbacks notify with the SDK name. showVideo shows the ad only
 * once it has loaded.
 */
package com.ad.admob;

import android.app.Activity;

import com.ad.wrapper.VideoInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mirorix.events.SdkListener;

final class Video extends AdListener implements VideoInterface {

    private final static String SDK = "Admob";

    private InterstitialAd interstitialAd;
    private SdkListener sdkListener;

    Video(Activity activity, String adUnitId) {

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(this);
    }

    @Override
    public void loadVideo(Activity activity, SdkListener sdkListener) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each load replaces the listener, so callbacks reach the latest caller.
        this.sdkListener = sdkListener;
    }


    @Override
    public void showVideo() {

        // Does nothing if no ad has finished loading.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void disableAd() {
    }


    @Override
    public void onAdClosed() {
        sdkListener.closed(SDK);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        sdkListener.failed(SDK);
    }

    @Override
    public void onAdOpened() {
        sdkListener.shown(SDK);
    }

    @Override
    public void onAdLoaded() {
        sdkListener.loaded(SDK);
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the application is reported to the listener as a click.
        sdkListener.clicked(SDK);
    }

}
