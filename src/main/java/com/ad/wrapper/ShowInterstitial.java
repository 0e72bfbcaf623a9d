/*
 * Turns engine scene, interstitial and video callbacks into events on one stream. New-scene,
 * pause, app-inactive and mandatory-interstitial calls each publish "show_interstitial" to
 * Wrapper.events, and the video show calls lead down to showInterstitial, whose body is empty.
 * Load checks always return false. Listeners and the cooldown are static fields, so every instance
 * shares them.
 */
package com.ad.wrapper;

import android.os.CountDownTimer;

import com.mirorix.events.InterstitialAppListener;
import com.mirorix.events.InterstitialListener;
import com.mirorix.events.UnityAppListener;
import com.mirorix.events.VideoAppListener;
import com.mirorix.events.VideoListener;
import com.mirorix.utils.Logger;

public class ShowInterstitial implements UnityAppListener,InterstitialAppListener,VideoAppListener {

    private static final String TAG = "SSDLOG-Wrapper-si";
    /**
     * Cooldown in milliseconds, 60 000 by default; volatile so that a write from
     * setInterstitialBlockTime is visible to other threads.
     */
    public static volatile long INTERSTITIAL_COOLDOWN = 60 * 1000;
    public static volatile long interstitialCanShowTimerMillisUntilFinished = 0;

    static InterstitialListener interstitialListener;

    @Override
    public void onNewScene() {
        Rx.publish(Wrapper.events,"show_interstitial",TAG);
    }

    @Override
    public void onPauseScene() {
        Rx.publish(Wrapper.events,"show_interstitial",TAG);
    }

    @Override
    public void onResumeScene() {
        Logger.d(TAG,"onResumeScene");
    }

    @Override
    public void onApplicationInactive() {
        Rx.publish(Wrapper.events,"show_interstitial",TAG);
    }

    private static CountDownTimer canShowTimer;

    @Override
    @Deprecated()
    public boolean isInterstitialLoaded() {
        return false;
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    @Deprecated()
    public void showInterstitialOnExit() {
        Logger.d(TAG, "onShowInterstitialOnExit");
        showMandatoryInterstitial();
    }

    @Override
    @Deprecated()
    public void showMandatoryInterstitial() {
        Rx.publish(Wrapper.events,"show_interstitial",TAG);
    }

    @Override
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        Logger.d(TAG,"setInterstitialListener = "+interstitialListener);
        // The field is static, so the last listener set replaces any earlier one for all
        // instances.
        ShowInterstitial.interstitialListener = interstitialListener;
    }

    @Override
    @Deprecated()
    public void setInterstitialBlockTime(int blockTime) {
        // Values of zero or below keep the current cooldown; for example, 30 becomes 30 000 ms.
        if (blockTime > 0) {
            INTERSTITIAL_COOLDOWN = blockTime * 1000;
        }
    }

    @Override
    @Deprecated()
    public boolean isVideoLoaded() {
        Logger.d(TAG, "isVideoLoaded");
        return false;
    }

    @Override
    @Deprecated()
    public void showVideo() {
        Logger.d(TAG, "onShowVideo");
        // Forwards to showInterstitial, which has an empty body here, so this class shows nothing
        // on this path.
        showInterstitial();
    }

    @Override
    @Deprecated()
    public void showMandatoryVideo() {
        Logger.d(TAG, "onMandatoryVideo");
        // The mandatory and optional video calls share one path: showVideo, then showInterstitial.
        showVideo();
    }

    static VideoListener videoListener;
    @Override
    @Deprecated()
    public void setVideoListener(VideoListener videoListener) {
        ShowInterstitial.videoListener = videoListener;
    }
}
