/*
 * Keeps one lazily created ad controller that, on first construction, reads a stored disable flag
 * from shared preferences and publishes either "ad_disabled" or "ad_enabled" on the Rx event bus.
 * When ads are enabled it starts the interstitial and video components and listens for a
 * "disable_ad" event to persist the flag; the rewarded video component is started in both cases.
 * The other methods read layout and behaviour settings through the project parser and fall back to
 * fixed defaults when reading or parsing throws. Only the activity given to the first getInstance
 * call is kept, in both the instance field and a static field.
 */
package com.ad.wrapper;

import android.app.Activity;

import com.mirorix.ssdconfigsparser.ProjectParser;
import com.mirorix.utils.Logger;
import com.mirorix.utils.SharedPreferenceUtils;

import java.io.IOException;

import org.json.JSONException;

import rx.schedulers.Schedulers;

public class AdInstance {
    private static final String TAG = "SSDLOG-Wrapper-adinstans";
    static final String AD_PREFERENCE = "amad_storage";
    static final String DISABLE_AD_KEY = "disable_ad";

    /**
     * Volatile so that a thread skipping the lock in getInstance never sees a partly constructed
     * object.
     */
    private static volatile AdInstance instance;

    public Activity currentActivity;

    /**
     * Read once in the constructor and not updated afterwards, even after a "disable_ad" event
     * persists the flag.
     */
    private boolean isAdDisabled;

    /**
     * Of these flags, only isCrossPromoVideoNeeded is read here, by AdManager.combineReadiness,
     * where it decides whether promo availability alone can make an interstitial ready.
     */
    public static boolean isCrossPromoVideoNeeded = false;
    public static boolean isCrossPromoInterstitialNeeded = false;
    public static boolean isCrossPromoStandardNeeded = false;
    public static Activity getActivity;

    /**
     * Double-checked locking: the context matters only on the first call, and later calls return
     * the existing instance unchanged. Construction failures are rethrown unchecked, so callers
     * handle no checked exception.
     */
    public static AdInstance getInstance(final Activity context) {
        if (instance == null) {
            synchronized (AdInstance.class) {
                if (instance == null) {
                    try {
                        instance = new AdInstance(context);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return instance;
    }

    AdInstance(final Activity context) {
        currentActivity = context;
        getActivity = context;
        this.isAdDisabled = SharedPreferenceUtils.getBoolean(context, AD_PREFERENCE, DISABLE_AD_KEY);
        if (isAdDisabled) {
            Rx.publish("ad_disabled", "AdInstance");
            Logger.i(TAG, "Ads disabled");
        } else {
            Rx.publish("ad_enabled", "AdInstance");
            Logger.i(TAG, "Ads not disabled");
            // Interstitial and video start only when ads are enabled, while rewarded video below
            // starts either way.
            Interstitial.getInstance(this, context).start();
            Video.getInstance(this, context).start();
            // remember the disabled state, then announce it
            Rx.subscribeVoid("disable_ad")
                .observeOn(Schedulers.io())
                .doOnNext(i -> SharedPreferenceUtils.putBoolean(currentActivity, AD_PREFERENCE, DISABLE_AD_KEY, true))
                .subscribe(i -> Rx.publish("ad_disabled", "AdInstance"));
        }
        RewardedVideo.getInstance(this, context).start();
    }

    /**
     * Returns false when the project cannot be read or parsed; the error is logged rather than
     * thrown.
     */
    public boolean isDisableAutoInterstitial() {
        boolean isDisableAutoInterstitial = false;
        try {
            isDisableAutoInterstitial = ProjectParser.getInstance(currentActivity).getDisableAutoInterstitial();
        } catch (IOException | JSONException e) {
            Logger.e(TAG, e);
        }
        return isDisableAutoInterstitial;
    }

    public boolean enableCross(){

        boolean enableCross = false;
        try {
            enableCross = ProjectParser.getInstance(currentActivity).getCrossAd();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return enableCross;
    }

    /**
     * Gives "bottom" if the project read fails, and the parser's value otherwise.
     */
    public String verticalBannerPosition(){
        String verticalBannerPosition = "bottom";
        try {
            verticalBannerPosition =  ProjectParser.getInstance(currentActivity).getVerticalBannerPosition();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return verticalBannerPosition;
    }

    /**
     * Gives "center" if the project read fails, and the parser's value otherwise.
     */
    public String horizontalBannerPosition(){
        String horizontalBannerPosition = "center";
        try {
            horizontalBannerPosition =  ProjectParser.getInstance(currentActivity).getHorizontalBannerPosition();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return horizontalBannerPosition;
    }
}
