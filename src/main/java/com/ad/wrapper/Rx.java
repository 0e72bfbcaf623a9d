/*
 * Helpers for an event bus built on SerializedSubject streams of maps. publish packs an id, a
 * sender and optional key/value pairs into one ordered map and pushes it onto the subject on the
 * main thread. The subscribe variants filter that stream by the "id" entry and hand on the whole
 * map, the "value" entry cast to a type, an Activity, or just the fact that the event happened.
 * Most helpers use Wrapper.events; the overloads taking a subject work on any stream of the same
 * shape.
 */
package com.ad.wrapper;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.SerializedSubject;

public final class Rx {
    /**
     * Event ids, matched by equals against each map's "id" entry; publisher and subscriber must
     * use the same string.
     */
    public static final String INTERSTITIAL_LOADED = "interstitial_loaded";
    public static final String RESTART_TIMER = "restart_timer";
    public static final String SHOW_HARD_INTERSTITIAL = "show_hard_interstitial";
    public static final String INTERSTITIAL_REQUESTED = "interstitial_requested";
    public static final String INTERSTITIAL_FAILED = "interstitial_failed";
    public static final String HARD_PROMO_AVAILABLE = "hard_promo_available";
    public static final String BANNER_VISIBLE = "banner_visible";
    public static final String REWARDED_LOADED = "rewarded_loaded";
    public static final String REWARDED_FAILED = "rewarded_failed";
    public static final String REWARDED_REQUESTED = "rewarded_requested";
    public static final String APP_START = "app_start";
    public static final String INTERSTITIAL_SHOWN = "interstitial_shown";
    public static final String AD_DISABLED = "ad_disabled";
    public static final String INTERSTITIAL_CLOSED = "interstitial_closed";
    public static final String SHOW_PROMO_BANNER = "show_promo_banner";
    public static final String CROSS_CLICKED = "cross_clicked";
    public static final String BANNER_WIDTH = "banner_width";
    public static final String SHOW_BANNER = "show_banner";
    public static final String APP_BACKGROUND = "app_background";
    public static final String PROMO_BANNER_LOADED = "promo_banner_loaded";
    public static final String ACTIVITY_ON_CREATE = "activity_on_create";
    public static final String BANNER_FAILED = "banner_failed";
    public static final String BANNER_HEIGHT = "banner_height";
    public static final String SHOW_PROMO_INTERSTITIAL = "show_promo_interstitial";
    public static final String APP_JSON = "app_json";
    public static final String BANNER_LOADED = "banner_loaded";
    public static final String ANALYTIC_EVENT = "analytic_event";
    public static final String SHOW_INTERSTITIAL = "show_interstitial";
    public static final String PROMO_INTERSTITIAL_AVAILABLE = "promo_interstitial_available";
    public static final String ACTIVITY_ON_STOP = "activity_on_stop";
    public static final String APP_FOREGROUND = "app_foreground";
    public static final String COMMERCIAL_INTERSTITIAL_READY = "commercial_interstitial_ready";
    public static final String SET_BANNER_REFRESH_RATE = "set_banner_refresh_rate";
    public static final String INTERSTITIAL_AFTER_TIME = "interstitial_after_time";
    public static final String BANNER_CLICKED = "banner_clicked";
    public static final String PROMO_BANNER_AVAILABLE = "promo_banner_available";
    public static final String ON_CONFIGURATION_CHANGED = "on_configuration_changed";
    public static final String ACTIVITY_ON_PAUSE = "activity_on_pause";
    public static final String ACTIVITY_ON_DESTROY = "activity_on_destroy";
    public static final String ACTIVITY_ON_RESUME = "activity_on_resume";
    public static final String INTERSTITIAL_READY = "interstitial_ready";
    public static final String PROMO_SHOWN = "promo_shown";
    public static final String IS_COMMERCIAL_LOADED = "is_commercial_loaded";
    public static final String AD_SDK_CONFIG_JSON = "ad_sdk_config_json";
    public static final String REWARDED_SHOWN = "rewarded_shown";
    public static final String DISABLE_AD = "disable_ad";
    public static final String COMMERCIAL_IS_LOADED = "commercial_is_loaded";
    public static final String AD_ENABLED = "ad_enabled";
    public static final String ACTIVITY_ON_ATTACHED_TO_WINDOW = "activity_on_attached_to_window";

    public static final String PROMO_CLOSED = "promo_closed";

    /**
     * onBackpressureBuffer holds events for a slow subscriber instead of failing; publish always
     * puts an "id" key in its maps, so only maps not built by publish can lack it.
     */
    private static Observable<Map<String, Object>> subscribeInternal(SerializedSubject<Map<String, Object>, Map<String, Object>> events, String id) {
        return events.onBackpressureBuffer()
                .filter(x -> x.get("id").equals(id))
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Reads the "value" entry, which publish only creates when a caller passes "value" as a key;
     * otherwise null is emitted, and a value of another type ends the stream with a
     * ClassCastException error.
     */
    public static <T> Observable<T> subscribeOnComputation(String id, Class<T> clazz) {
        return subscribeInternal(Wrapper.events, id)
                .map(x -> x.get("value"))
                .cast(clazz);
    }

    /**
     * Delivers the full map on the main thread, for callers that need the sender or several keys.
     */
    public static Observable<Map<String, Object>> subscribe(SerializedSubject<Map<String, Object>, Map<String, Object>> events, String id) {
        return subscribeInternal(events, id)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> subscribe(String id, Class<T> clazz) {
        return subscribeOnComputation(id, clazz)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Map<String, Object>> subscribe(String id) {
        return subscribeInternal(Wrapper.events, id)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Example: publish(events, "x", "s", "a", 1, "b", 2) emits {id=x}, {sender=s}, then the values
     * buffered in pairs as {a=1} and {b=2}; these are collected and merged in order into one
     * LinkedHashMap {id=x, sender=s, a=1, b=2}. Later keys overwrite earlier ones, so a pair keyed
     * "id" or "sender" replaces those. Keys must be Strings and values an even count: an odd count
     * makes b.get(1) throw and the event is not published. last() never sees an empty list because
     * id and sender are always present. Building runs on the computation scheduler and onNext on
     * the main thread, so the call returns before any subscriber sees the event.
     */
    public static void publish(
            SerializedSubject<Map<String, Object>, Map<String, Object>> events, String id, String sender, Object... values) {
        // Builds one map from id, sender and the key/value pairs in values
        Observable.just(Collections.<String, Object>singletonMap("id", id))
                .concatWith(Observable.just(Collections.<String, Object>singletonMap("sender", sender)))
                .concatWith(Observable.from(values)
                        .buffer(2)
                        .map(b -> Collections.singletonMap((String) b.get(0), b.get(1))))
                .toList()
                .concatMap(l -> Observable.just(new LinkedHashMap<String, Object>())
                        .concatMap(hm -> Observable.from(l).doOnNext(hm::putAll)
                                .last().map(x -> hm)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events::onNext);
    }

    public static void publish(String id, String sender, Object... values) {
        publish(Wrapper.events, id, sender, values);
    }

    /**
     * Expects publishers of lifecycle events to put the Activity under "value"; the overload below
     * passes only events for one given Activity.
     */
    public static Observable<Activity> subscribeToLifecycle(String eventId) {
        return subscribeInternal(Wrapper.events, eventId)
                .map(e -> e.get("value"))
                .cast(Activity.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compares by reference, so another instance of the same Activity class is filtered out.
     */
    public static Observable<Activity> subscribeToLifecycle(Activity activity, String eventId) {
        return subscribeInternal(Wrapper.events, eventId)
                .map(e -> e.get("value"))
                .cast(Activity.class)
                .filter(a -> a == activity)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Drops the payload, emitting null once per matching event on the main thread; callers only
     * learn that the event occurred.
     */
    public static Observable<Void> subscribeVoid(String id) {
        return subscribeInternal(Wrapper.events, id)
                .map(x -> (Void) null)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
