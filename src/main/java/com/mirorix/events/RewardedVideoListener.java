/*
 * Callbacks for a rewarded video becoming ready, appearing, closing and rewarding an amount.
 */
package com.mirorix.events;

public interface RewardedVideoListener {

  void onRewardedVideoDidReady();

  void onRewardedVideoWillAppear();

  void onRewardedVideoDidClosed();

  void onRewardedVideoRewarded(int amount);

}
