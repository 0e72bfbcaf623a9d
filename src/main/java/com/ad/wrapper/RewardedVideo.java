/*
 * Connects a rewarded-video SDK, registered as a RewardedVideoInterface, to the app: it answers
 * the app listener's calls for readiness and showing, and keeps loading ads through the
 * main-thread handler. start() posts adCheckRunnable, which asks the interface to load with the
 * shared sdkListenerReward. That listener records readiness in isLoaded, forwards events to the
 * app's RewardedVideoListener and the bus, and after a close or failure posts the next load 15
 * seconds later. The state is static, so instances and the static methods share it.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mirorix.events.Event;
import com.mirorix.events.RewardedVideoAppListener;
import com.mirorix.events.RewardedVideoListener;
import com.mirorix.events.SdkListenerReward;
import com.mirorix.utils.Logger;

public class RewardedVideo implements RewardedVideoAppListener {
    private static final String TAG = "SSDLOG-Wrapper-rv";
    private static final String BANNER_TYPE = "2";

    private static volatile RewardedVideo instance;
    private static RewardedVideoListener rewardedVideoListener;
    private static RewardedVideoInterface rewardedVideoInterface;
    private static Activity activity;
    private static AdInstance adInstance;
    /**
     * True from a loaded callback until a failure or the start of show(); isRewardedVideoReady
     * returns it.
     */
    private static boolean isLoaded;
    static boolean isStart = false;
    static boolean isShow = false;
    /**
     * Bound to the main looper, so adCheckRunnable always runs on the UI thread.
     */
    final static Handler handler = new Handler(Looper.getMainLooper());

    public static RewardedVideo getInstance(AdInstance adInstance, Activity activity) {
        if (instance == null) {
            synchronized (RewardedVideo.class) {
                if (instance == null) try {
                    instance = new RewardedVideo(adInstance, activity);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return instance;
    }

    public RewardedVideo(AdInstance adInstance, Activity activity) {
        RewardedVideo.adInstance = adInstance;
        RewardedVideo.activity = activity;

        Logger.d(TAG, "Rewarded  initialization");
        Event.setRewardedVideoAppListener(this);
    }

    public void start() {
        isStart = true;
        // Removing first leaves at most one pending load check, whether an earlier one was
        // immediate or delayed.
        handler.removeCallbacks(adCheckRunnable);
        handler.post(adCheckRunnable);
    }

    @Override
    public boolean isRewardedVideoReady() {
        return isLoaded;
    }

    @Override
    public void showRewardedVideo() {
        show();
    }

    @Override
    public void setRewardedVideoListener(RewardedVideoListener listener) {
        if (listener != null) {
            RewardedVideo.rewardedVideoListener = listener;
        }
    }

    public static void show() {
        Logger.d(TAG, "Try to show rewarded video");
        if (rewardedVideoInterface != null) {
            // Runs on adInstance.currentActivity's UI thread, so a constructed instance must exist
            // first; isLoaded is cleared before showing so readiness reads false while the ad
            // plays.
            adInstance.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isLoaded = false;
                    rewardedVideoInterface.showRewarded();
                    isShow = true;
                }
            });
        } else {
            Logger.d(TAG, "Rewarded video didn't integrated");
        }
    }

    /**
     * Null is ignored; setting an interface does not start loading by itself, start() or a close
     * or failure callback does.
     */
    public static void setRewardedVideoInterface(RewardedVideoInterface rewardedVideoInterfaceSdk) {
        if (rewardedVideoInterfaceSdk != null) {
            RewardedVideo.rewardedVideoInterface = rewardedVideoInterfaceSdk;
        }
    }

    private static SdkListenerReward sdkListenerReward = new SdkListenerReward() {
        @Override
        public void request(String adName) {
            Logger.d(TAG, "rewarded video request: " + adName);
            Rx.publish(Rx.REWARDED_REQUESTED, adName);
        }

        @Override
        public void closed(String adName) {
            Logger.d(TAG, "rewarded video closed: ");
            if (rewardedVideoListener != null)
                rewardedVideoListener.onRewardedVideoDidClosed();

            handler.removeCallbacks(adCheckRunnable);
            // 1000 * 15 = 15000 ms: the next ad is requested 15 seconds after a close, replacing
            // any pending check.
            handler.postDelayed(adCheckRunnable, 1000 * 15);
        }

        @Override
        public void loaded(String adName) {
            Logger.d(TAG, "reward video loaded: " + adName);
            // adName is passed as the sender, so the event carries no value entry.
            Rx.publish(Wrapper.events, Rx.REWARDED_LOADED, adName);
            isLoaded = true;

            if (rewardedVideoListener != null)
                rewardedVideoListener.onRewardedVideoDidReady();
        }

        @Override
        public void failed(String adName) {
            Logger.d(TAG, "reward video failed: " + adName);
            Rx.publish(Wrapper.events, Rx.REWARDED_FAILED, adName);
            // A failure clears readiness and schedules a retry after the same 15-second delay as a
            // close.
            isLoaded = false;

            handler.removeCallbacks(adCheckRunnable);
            handler.postDelayed(adCheckRunnable, 1000 * 15);

        }

        @Override
        public void shown(String adName) {
            Rx.publish(Wrapper.events, Rx.REWARDED_SHOWN, adName);
            Logger.d(TAG, "reward video shown: " + adName);

            if (rewardedVideoListener != null)
                rewardedVideoListener.onRewardedVideoWillAppear();
        }

        @Override
        public void clicked(String adName) {
            Logger.d(TAG, "reward video clicked: " + adName);
        }

        @Override
        public void rewarded(String adName, int reward) {
            Logger.d(TAG, "rewarded video rewarded = " + reward + ": " + adName);

            if (rewardedVideoListener != null)
                rewardedVideoListener.onRewardedVideoRewarded(reward);
        }
    };

    /**
     * Resets isShow and requests a load; with no interface set it does nothing and does not repost
     * itself, so loading waits for the next start() call.
     */
    private static Runnable adCheckRunnable = new Runnable() {
        public void run() {
            isShow = false;
            Logger.d(TAG, "try load rewarded");

            if (rewardedVideoInterface != null) {
                rewardedVideoInterface.loadRewarded(adInstance.currentActivity, sdkListenerReward);
            }
        }
    };
}
