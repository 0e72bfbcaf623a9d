/*
 * Adapts an AdMob InterstitialAd to the wrapper's InterstitialInterface. The constructor creates
 * the ad and sets this as its listener. loadInterstitial starts a load and stores the SdkListener,
 * which the AdListener callbacks then notify with the SDK name. showInterstitial shows the ad only
 * once it has loaded.
 */
package com.ad.admob;

import android.app.Activity;

import com.ad.wrapper.InterstitialInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mirorix.events.SdkListener;

final class Interstitial extends AdListener implements InterstitialInterface {

    private static final String SDK = "Admob";
    private SdkListener sdkListener;
    private InterstitialAd interstitialAd;

    Interstitial(Activity activity, String adUnitId) {

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(this);
    }

    @Override
    public void loadInterstitial(Activity activity, SdkListener sdkListener) {

        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each call replaces the listener, so callbacks go to the caller of the latest load.
        this.sdkListener = sdkListener;
    }

    @Override
    public void showInterstitial() {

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
