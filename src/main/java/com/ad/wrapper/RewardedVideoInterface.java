/*
 * Contract a rewarded-video SDK adapter implements so RewardedVideo can load and show ads.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.events.SdkListenerReward;

public interface RewardedVideoInterface {
    void loadRewarded(Activity activity, SdkListenerReward rewardedListener);

    void showRewarded();
}
