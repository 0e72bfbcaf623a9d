/*
 * Static entry point through which game scripts reach the ad wrapper. Banner visibility and the
 * inner in-app request are published on the subject given to init. Interstitial, video,
 * rewarded-video and scene calls go to whichever app listener of that kind was last set. Every
 * forwarding call checks its listener for null first, so before a listener is set these calls do
 * nothing and the loaded or ready queries return false. init must run before the two publishing
 * calls, since they use the stored subject.
 */
package com.mirorix.events;

import com.ad.wrapper.Rx;

import java.util.Map;

import rx.subjects.SerializedSubject;

/**
 * The calls that the game's scripts make into the wrapper.
 */
public final class Event {

  private static final String TAG = "Event";

  /**
   * Null until init; the publishing calls pass it to Rx.publish as it is.
   */
  private static SerializedSubject<Map<String, Object>, Map<String, Object>> events;
  /**
   * One listener per kind: each setter replaces the previous one, and passing null turns those
   * calls off again.
   */
  private static UnityAppListener unityAppListener;
  private static InterstitialAppListener interstitialAppListener;
  private static VideoAppListener videoAppListener;
  private static RewardedVideoAppListener rewardedVideoAppListener;

  public static void init(SerializedSubject<Map<String, Object>, Map<String, Object>> events) {
    Event.events = events;
  }

  public static void setBannerVisible(boolean visible) {
    Rx.publish(events, Rx.BANNER_VISIBLE, TAG, "value", visible);
  }

  public static void showInnerInApp() {
    Rx.publish(events, "show_inner_inapp", TAG);
  }

  public static void setUnityAppListener(UnityAppListener listener) {
    unityAppListener = listener;
  }

  public static void setInterstitialAppListener(InterstitialAppListener listener) {
    interstitialAppListener = listener;
  }

  public static void setVideoAppListener(VideoAppListener listener) {
    videoAppListener = listener;
  }

  public static void setRewardedVideoAppListener(RewardedVideoAppListener listener) {
    rewardedVideoAppListener = listener;
  }

  public static void onApplicationInactive() {
    if (unityAppListener != null) unityAppListener.onApplicationInactive();
  }

  public static void onNewScene() {
    if (unityAppListener != null) unityAppListener.onNewScene();
  }

  public static void onResumeScene() {
    if (unityAppListener != null) unityAppListener.onResumeScene();
  }

  public static void onPauseScene() {
    if (unityAppListener != null) unityAppListener.onPauseScene();
  }

  public static boolean isInterstitialLoaded() {
    return interstitialAppListener != null && interstitialAppListener.isInterstitialLoaded();
  }

  public static void showInterstitial() {
    if (interstitialAppListener != null) interstitialAppListener.showInterstitial();
  }

  public static void showInterstitialOnExit() {
    if (interstitialAppListener != null) interstitialAppListener.showInterstitialOnExit();
  }

  public static void showMandatoryInterstitial() {
    if (interstitialAppListener != null) interstitialAppListener.showMandatoryInterstitial();
  }

  public static void setInterstitialBlockTime(int milliseconds) {
    if (interstitialAppListener != null) interstitialAppListener.setInterstitialBlockTime(milliseconds);
  }

  /**
   * This is forwarded only if an interstitial app listener is already set; otherwise the listener
   * is dropped, so the app listener must be set first.
   */
  public static void setInterstitialListener(InterstitialListener listener) {
    if (interstitialAppListener != null) interstitialAppListener.setInterstitialListener(listener);
  }

  public static boolean isVideoLoaded() {
    return videoAppListener != null && videoAppListener.isVideoLoaded();
  }

  public static void showVideo() {
    if (videoAppListener != null) videoAppListener.showVideo();
  }

  public static void showMandatoryVideo() {
    if (videoAppListener != null) videoAppListener.showMandatoryVideo();
  }

  public static void setVideoListener(VideoListener listener) {
    if (videoAppListener != null) videoAppListener.setVideoListener(listener);
  }

  public static boolean isRewardedVideoReady() {
    return rewardedVideoAppListener != null && rewardedVideoAppListener.isRewardedVideoReady();
  }

  /**
   * As with setInterstitialListener, the listener is dropped when no rewarded-video app listener
   * is set yet.
   */
  public static void setRewardedVideoListener(RewardedVideoListener listener) {
    if (rewardedVideoAppListener != null) rewardedVideoAppListener.setRewardedVideoListener(listener);
  }

  public static void showRewardedVideo() {
    if (rewardedVideoAppListener != null) rewardedVideoAppListener.showRewardedVideo();
  }

}
