/*
 * Builds the AdMob ad units for one activity from the keys in the inherited keysJson, and passes
 * rewarded-video pause, resume and destroy on to the SDK. onCreate initializes MobileAds with the
 * standard ad unit ID at most once per process. It then creates a Banner, Interstitial, Video and
 * RewardedVideo only for keys that are present, and registers the last three through the inherited
 * set...Interface methods.
 */
package com.ad.admob;

import android.os.Bundle;

import com.ad.wrapper.Wrapper;
import com.google.android.gms.ads.MobileAds;

public final class Admob extends Wrapper {

    final static String SDK = "Admob";
    final static String TAG = "SSDLOG-" + SDK;
    /**
     * Static, so a second onCreate for a new activity does not call MobileAds.initialize again; it
     * is set only when the standard key exists.
     */
    private static boolean initialized;

    Banner banner;
    private RewardedVideo rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (!initialized && keysJson.has("AdMobStandardAdUnitID")) {
            MobileAds
                    .initialize(activity.getApplicationContext(), keysJson.optString("AdMobStandardAdUnitID"));
            initialized = true;
        }
        if (keysJson.has("AdMobStandardAdUnitID")) {

            // The banner is not registered with the wrapper; it runs itself through the Rx
            // subscriptions made in its constructor.
            banner = new Banner(activity, keysJson.optString("AdMobStandardAdUnitID"));
        }
        if (keysJson.has("AdMobFullscreenAdUnitID")) {
            setInterstitialInterface(new Interstitial(activity, keysJson.optString("AdMobFullscreenAdUnitID")));
        }
        if (keysJson.has("AdMobVideoAdUnitID")) {
            setVideoInterface(new Video(activity, keysJson.optString("AdMobVideoAdUnitID")));
        }
        if (keysJson.has("AdMobRewardedVideoAdUnitID")) {
            // Also kept in a field because onPause, onResume and onDestroy need the
            // RewardedVideoAd it wraps; each of them does nothing when no rewarded key was given.
            rv = new RewardedVideo(activity, keysJson.optString("AdMobRewardedVideoAdUnitID"));
            setRewardedVideoInterface(rv);
        }
    }


    @Override
    public void onPause() {
        if (rv != null) {
            rv.getRewardedVideoAd().pause(activity);
        }
    }

    @Override
    public void onResume() {
        if (rv != null) {
            rv.getRewardedVideoAd().resume(activity);
        }
    }

    @Override
    public void onDestroy() {
        if (rv != null) {
            rv.getRewardedVideoAd().destroy(activity);
        }
    }
}
