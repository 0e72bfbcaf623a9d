/*
 * Creates one shared event stream and attaches a logging pipeline to it once, when the class
 * loads. The same stream then goes to the Event, AdManager, Analytic, Banner and Share modules.
 * create parses the keys JSON and builds each given Wrapper subclass by reflection. It binds each
 * instance to the activity and registers it for lifecycle callbacks, then applies the cost and
 * cross-promo settings. Last, it publishes the parsed JSON and an optional asset config as events.
 * Subclasses plug in ad implementations through the protected setters.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.mirorix.events.Event;
import com.mirorix.utils.AssetsUtils;
import com.mirorix.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public abstract class Wrapper extends ActivityLifecycleListener {
    private static final String TAG = "SSDLOG-Wrapper";
    private static final String BUILD_TECH_VERSION = "build_tech_version";

    /**
     * Serialized so that publishes from several threads reach subscribers one at a time. Being a
     * PublishSubject, it gives each subscriber only events emitted after it subscribed.
     */
    public static SerializedSubject<Map<String, Object>, Map<String, Object>> events
            = new SerializedSubject<>(PublishSubject.create());

    static {
        // Each map becomes one line: sender, id, then the remaining entries in the map's iteration
        // order, with the "value" key left unnamed. For example, {sender: Banner, id: banner_load,
        // value: 5} gives "Banner: banner_load, 5". first() picks the earliest matching keyword
        // group, so "load_fail" logs as an error. ignoreElements keeps a matched line from also
        // reaching the debug subscriber. When nothing matches, first() fails and onErrorReturn
        // passes the line on to be logged at debug level on the main thread.
        events
                .filter(event -> !event.get("id").equals("interstitial_after_time"))
                .concatMap(m ->
                        Observable.just(m.get("sender") + ": ")
                                .concatWith(Observable.just(((String) m.get("id"))))
                                .concatWith(Observable.from(m.entrySet())
                                        .filter(kvp -> !kvp.getKey().equals("id"))
                                        .filter(kvp -> !kvp.getKey().equals("sender"))
                                        .map(kvp -> ", " + (kvp.getKey().equals("value") ? "" : kvp.getKey() + ": ") + kvp.getValue())
                                )
                                .collect(StringBuilder::new, StringBuilder::append)
                                .map(StringBuilder::toString)
                )
                // messages with a known keyword are logged at a matching level, the rest fall through to debug
                .concatMap(s ->
                        Observable.concat(
                                Observable.just("fail", "error", "no_fill").filter(s::contains).doOnNext(s2 -> Logger.e("Rx", s)),
                                Observable.just("load", "available", "ready").filter(s::contains).doOnNext(s2 -> Logger.i("Rx", s)),
                                Observable.just("width", "height", "app_json", "activity_on").filter(s::contains).doOnNext(s2 -> Logger.v("Rx", s)),
                                Observable.just("ad_enabled").filter(s::contains).doOnNext(s2 -> Logger.w("Rx", s))
                        )
                                .first()
                                .ignoreElements()
                                .onErrorReturn(throwable -> s)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> Logger.d("Rx", s), throwable -> Logger.e("Rx", throwable));

        // The logging subscription above is attached before any module receives the stream.
        Event.init(events);
        AdManager.init(events);
        Analytic.init(events);
        Banner.init(events);
        Share.init(events);
    }

    private static volatile AdInstance adInstance;

    /**
     * Both are set by create just after construction, so they are still null inside a subclass
     * constructor.
     */
    protected Activity activity;
    protected JSONObject keysJson;

    @SafeVarargs
    public static void create(Activity activity, String keysJsonString, Class<? extends Wrapper>... wrapperClazz) {
        JSONObject keysJson = null;
        // 8 is above Log.ASSERT (7), the highest android.util.Log priority.
        Logger.setLogLevel(getBuildConfigDebugValue(activity) ? Log.VERBOSE : 8);
        // A parse failure is only printed, and keysJson stays null.
        try {
            keysJson = new JSONObject(keysJsonString);
            Logger.d(TAG, "keysJson: " + keysJson.toString(2));
            if (keysJson.has(BUILD_TECH_VERSION))
                Logger.i(TAG, BUILD_TECH_VERSION + ": " + Integer.toString(keysJson.getInt(BUILD_TECH_VERSION)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each class needs an accessible no-argument constructor for newInstance.
        for (Class<? extends Wrapper> clazz : wrapperClazz) {
            Wrapper instance = null;
            try {
                instance = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            assert instance != null;
            instance.activity = activity;
            instance.keysJson = keysJson;
            // Registration is what lets lifecycle overrides such as onConfigurationChanged below
            // be called for this instance.
            ActivityLifecycle.addActivityLifecycleListener(activity, instance);
            Logger.d(TAG, "Instantiated: " + clazz.getName());

            // A cost array holding "pro" or "paid" hides banners. For example, ["free","pro"]
            // hides them. The check runs once for each wrapper class.
            if (keysJson.has("cost")) {
                try {
                    JSONArray jsonArray = keysJson.getJSONArray("cost");
                    List<String> stringsArray = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++)
                        stringsArray.add(jsonArray.getString(i));
                    if (
                            stringsArray.contains("pro") ||
                                    stringsArray.contains("paid")
                            ) {
                        Event.setBannerVisible(false);
                        Logger.d(TAG, "Payment is pro. banner hidden");
                    }
                } catch (JSONException e) {
                    Logger.d(TAG, "Cost invalid. " + e.getMessage());
                }
            }

        }

        // Stored in a volatile field so the reference written here is visible across threads.
        adInstance = AdInstance.getInstance(activity);

        try {
            // The flags are assigned in order. If "video" is missing, standard and interstitial
            // are still set, and getBoolean throws before video is changed.
            JSONObject CrossPromoParams = keysJson.getJSONObject("crosspromo_parameters");
            AdInstance.isCrossPromoStandardNeeded = CrossPromoParams.getBoolean("standard");
            AdInstance.isCrossPromoInterstitialNeeded = CrossPromoParams.getBoolean("interstitial");
            AdInstance.isCrossPromoVideoNeeded = CrossPromoParams.getBoolean("video");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Rx.publish(events, "app_json", TAG, "value", keysJson);

        // The asset is read on the calling thread because no scheduler is given. A missing file or
        // invalid JSON ends in an empty stream, so nothing is published.
        Observable.fromCallable(() -> AssetsUtils.getAllFileData(activity, "ad_sdk_config.txt"))
                .concatMap(jsonString -> Observable.fromCallable(() -> new JSONObject(jsonString)))
                .onErrorResumeNext(Observable.empty())
                .subscribe(adSdkConfigJson -> Rx.publish("ad_sdk_config_json", TAG, "value", adSdkConfigJson));

    }

    public static Boolean getBuildConfigDebugValue(Context context) {
        // Starts at true, so if BuildConfig.DEBUG cannot be read, the caller gets verbose logging.
        boolean returnValue = true;
        try {
            returnValue = (Boolean) Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG").get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    protected static void setInterstitialInterface(InterstitialInterface interstitialInterface) {
        Interstitial.setInterstitialInterface(interstitialInterface);
    }

    protected static void setVideoInterface(VideoInterface videoInterface) {
        Video.setVideoInterface(videoInterface);
    }

    protected static void setRewardedVideoInterface(RewardedVideoInterface rewardedVideoInterface) {
        RewardedVideo.setRewardedVideoInterface(rewardedVideoInterface);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the new configuration as an event instead of handling it here.
        Rx.publish("on_configuration_changed", TAG, "value", newConfig);
    }
}
