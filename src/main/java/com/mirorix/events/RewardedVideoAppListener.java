/*
 * Checks whether a rewarded video is ready, registers its listener and shows it.
 */
package com.mirorix.events;

public interface RewardedVideoAppListener {

  boolean isRewardedVideoReady();
  void setRewardedVideoListener(RewardedVideoListener listener);
  void showRewardedVideo();

}
