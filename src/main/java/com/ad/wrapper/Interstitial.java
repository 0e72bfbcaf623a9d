/*
 * Bridges an interstitial ad SDK, supplied at runtime as an InterstitialInterface, to the app's Rx
 * event bus. The constructor wires a pipeline that reacts to close events and to interface
 * registration by asking the current interface to load. The shared sdkListener turns the SDK's
 * callbacks back into bus events, so a closed event from it restarts the loading cycle and a
 * loaded event ends it. The interface and listener are static, so every instance and the static
 * show() and setInterstitialInterface() share them.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.events.Event;
import com.mirorix.events.SdkListener;
import com.mirorix.utils.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads interstitials: after an ad is closed or an interface is set, requests a new ad
 * right away and then every 10 seconds until one is loaded.
 */
public class Interstitial extends ShowInterstitial {
    private static final String TAG = "SSDLOG-Wrapper-interstitial";
    private static volatile Interstitial instance;

    private static InterstitialInterface interstitialInterface;
    private static Observable<Void> interstitialLoaded = Rx.subscribeVoid(Rx.INTERSTITIAL_LOADED);
    private static Observable<Void> interstitialClosed = Rx.subscribeVoid(Rx.INTERSTITIAL_CLOSED);

    /**
     * Double-checked locking over the volatile field creates one instance on the first call; later
     * calls return that instance and ignore their arguments.
     */
    public static Interstitial getInstance(AdInstance adInstance, Activity activity) {
        if (instance == null) {
            synchronized (Interstitial.class) {
                if (instance == null) try {
                    instance = new Interstitial(adInstance, activity);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return instance;
    }

    public Interstitial(AdInstance adInstance, Activity activity) {
        Logger.d(TAG, "Interstitial initialization");

        if (!adInstance.isDisableAutoInterstitial()) {
            Event.setUnityAppListener(this);
        }

        Event.setInterstitialAppListener(this);

        Rx.subscribeVoid(Rx.AD_DISABLED).subscribe((v) -> {
            if (interstitialInterface != null) {
                interstitialInterface.disableAd();
            }
        });

        Observable<Void> interfaceSet = Rx.subscribeVoid("interstitial_interface_set");
        // switchMap drops the polling of an earlier trigger when a new one arrives, so only one
        // 10-second timer runs at a time; map reads the static interface at each tick, so an
        // interface set later is picked up.
        Observable.merge(interstitialClosed, interfaceSet)
                .switchMap((v) -> Observable.interval(10, TimeUnit.SECONDS)
                        .startWith(-1L)
                        .takeUntil(interstitialLoaded))
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> interstitialInterface)
                .filter(ii -> ii != null)
                .subscribe(ii -> ii.loadInterstitial(adInstance.currentActivity, sdkListener));

    }

    public void start() {
    }

    public static void show() {
        // Captures the interface at call time; if none is set, nothing happens.
        Observable.just(interstitialInterface)
                .filter(ii -> ii != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ii -> ii.showInterstitial());
    }

    public static void setInterstitialInterface(InterstitialInterface interstitialInterfaceSdk) {
        if (interstitialInterfaceSdk != null) {
            interstitialInterface = interstitialInterfaceSdk;
            // Publishing this id starts load polling, but only once a constructed instance has
            // subscribed to it.
            Rx.publish("interstitial_interface_set", "Interstitial");
        }
    }

    /**
     * Handed to loadInterstitial on each poll tick; its loaded and closed events feed back into
     * the polling pipeline.
     */
    private static SdkListener sdkListener = new SdkListener() {
        @Override
        public void request(String adName) {
            Rx.publish(Rx.INTERSTITIAL_REQUESTED, adName);
        }

        @Override
        public void closed(String adName) {
            Rx.publish(Rx.INTERSTITIAL_CLOSED, adName);
        }

        @Override
        public void loaded(String adName) {
            Rx.publish(Rx.INTERSTITIAL_LOADED, adName);
        }

        @Override
        public void failed(String adName) {
            Rx.publish(Rx.INTERSTITIAL_FAILED, adName);
        }

        @Override
        public void shown(String adName) {
            Rx.publish(Rx.INTERSTITIAL_SHOWN, adName);
        }

        @Override
        public void clicked(String adName) {
            Logger.d(TAG, "interstitial clicked: " + adName);
        }
    };
}
