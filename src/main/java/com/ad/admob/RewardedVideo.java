/*
 * Adapts the AdMob rewarded video ad to the wrapper's RewardedVideoInterface. The constructor
 * fetches the RewardedVideoAd instance for the activity and registers this as its listener.
 * loadRewarded requests an ad for the stored unit ID and keeps the SdkListenerReward. Every
 * callback except onRewardedVideoStarted reports to that listener, tagged with the SDK name.
 * getRewardedVideoAd lets Admob forward pause, resume and destroy.
 */
package com.ad.admob;

import android.app.Activity;

import com.ad.wrapper.RewardedVideoInterface;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.mirorix.events.SdkListenerReward;
import com.mirorix.utils.Logger;

final class RewardedVideo implements RewardedVideoInterface, RewardedVideoAdListener {

    private final static String SDK = "Admob";
    private static final String TAG = "SSDLOG-" + SDK + "-rewarded";
    /**
     * The unit ID is passed on each loadAd call instead of being set on the ad object.
     */
    private final String adUnitId;
    private RewardedVideoAd rewardedVideoAd;
    private SdkListenerReward sdkListenerReward;

    RewardedVideo(Activity activity, String adUnitId) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        this.adUnitId = adUnitId;
    }

    RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    @Override
    public void showRewarded() {
        // Shows only a loaded ad; otherwise the call does nothing.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void loadRewarded(Activity activity, SdkListenerReward sdkListenerReward) {
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
        // Each load replaces the listener, so callbacks reach the latest caller.
        this.sdkListenerReward = sdkListenerReward;
    }


    @Override
    public void onRewardedVideoAdLoaded() {

        sdkListenerReward.loaded(SDK);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        sdkListenerReward.shown(SDK);
    }

    @Override
    public void onRewardedVideoStarted() {
        // The start is only logged; the listener is not told of it.
        Logger.i(TAG, "Rewarded video started");
    }

    @Override
    public void onRewardedVideoAdClosed() {

        sdkListenerReward.closed(SDK);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Only the reward amount from the RewardItem is passed on; its type is not.
        sdkListenerReward.rewarded(SDK, rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the application is reported to the listener as a click.
        sdkListenerReward.clicked(SDK);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        sdkListenerReward.failed(SDK);
    }
}
