/*
 * Connects an ad SDK, supplied through setVideoInterface, to the event stream and keeps its ad
 * reloaded. The constructor registers the instance as the video and interstitial listener, and as
 * the scene listener unless auto interstitials are disabled. It then wires the reload triggers.
 * SDK callbacks reach sdkListener, which republishes them as interstitial_* events, and those
 * events feed the triggers. load and show do nothing until an interface is set.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.events.Event;
import com.mirorix.events.SdkListener;
import com.mirorix.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class Video extends ShowInterstitial {
    private static final String TAG = "SSDLOG-Wrapper-video";
    private static volatile Video instance;
    private static AdInstance adInstance;

    private static VideoInterface videoInterface;
    private static Observable<Void> interstitialLoaded = Rx.subscribeVoid("interstitial_loaded");
    private static Observable<Void> interstitialRequested = Rx.subscribeVoid("interstitial_requested");
    private static Observable<Void> interstitialClosed = Rx.subscribeVoid("interstitial_closed");
    private static Observable<Void> interstitialFailed = Rx.subscribeVoid("interstitial_failed");

    /**
     * Passed to the SDK on every load; each callback republishes under an interstitial_* name with
     * the SDK name as payload, except clicked, which only logs.
     */
    private static SdkListener sdkListener = new SdkListener() {

        @Override
        public void request(String sdk) {
            Rx.publish(Wrapper.events, "interstitial_requested", sdk);

        }

        @Override
        public void closed(String sdk) {
            Rx.publish(Wrapper.events, "interstitial_closed", sdk);
        }

        @Override
        public void loaded(String sdk) {
            Rx.publish(Wrapper.events, "interstitial_loaded", sdk);

        }

        @Override
        public void failed(String sdk) {
            Rx.publish(Wrapper.events, "interstitial_failed", sdk);
        }

        @Override
        public void shown(String sdk) {
            Rx.publish(Wrapper.events, "interstitial_shown", sdk);
        }

        @Override
        public void clicked(String sdk) {
            Logger.d(TAG, "interstitial clicked: " + sdk);

        }
    };

    public static Video getInstance(final AdInstance adInstance, final Activity activity) {
        // Double-checked locking: the volatile field and the second null check under the lock
        // allow only one Video to be built. Later calls ignore their arguments.
        if (instance == null) {

            synchronized (Video.class) {
                if (instance == null) try {
                    instance = new Video(adInstance, activity);
                } catch (Exception error) {
                    throw new RuntimeException(error);
                }
            }
        }
        return instance;
    }

    public Video(AdInstance adInstance, Activity activity) {
        Video.adInstance = adInstance;
        Logger.d(TAG, "Video initialization");
        Event.setVideoAppListener(this);
        // With auto interstitials disabled, scene changes are not routed here and publish no
        // show_interstitial.
        if (!adInstance.isDisableAutoInterstitial()) {
            Event.setUnityAppListener(this);
        }
        Event.setInterstitialAppListener(this);
        Rx.subscribeVoid("ad_disabled").subscribe(v -> {
            if (videoInterface != null) {
                videoInterface.disableAd();
            }
        });

        // Reload after a close, a failure, or a request that did not load within 10 seconds
        Observable.merge(
                interstitialRequested.switchMap(v -> Observable.timer(10, TimeUnit.SECONDS).takeUntil(interstitialLoaded)), //10 seconds
                interstitialClosed,
                interstitialFailed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // switchMap restarts the timer on each new request, and takeUntil drops it
                    // once a load arrives. For example, a request at 0 s with no load triggers a
                    // reload at 10 s.
                    load();
                });
    }

    private void load() {
        // Uses the AdInstance's activity at call time, not the activity passed to the constructor.
        if (videoInterface != null)
            videoInterface.loadVideo(adInstance.currentActivity, sdkListener);
    }

    public void start() {
        load();
    }

    public static void show() {
                // just captures videoInterface at call time; the filter makes this a no-op before
                // an interface is set, and showVideo runs on the main thread.
                Observable.just(videoInterface).filter(iv -> iv != null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(iv -> iv.showVideo());
    }

    public static void setVideoInterface(VideoInterface videoInterfaceSdk) {
        // Null is ignored, so an interface cannot be cleared once it is set.
        if (videoInterfaceSdk != null) {
            videoInterface = videoInterfaceSdk;
        }
    }
}
