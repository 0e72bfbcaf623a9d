/*
 * Turns events from a shared event bus and activity lifecycle callbacks into analytics events. The
 * first app JSON object fills a map of version entries, which is attached to an sdk_info event
 * whenever a session_start analytic event arrives. Interstitial, rewarded and promo shown events
 * become video_show events, and pause, stop and resume callbacks become app background and
 * foreground events. The pipelines share state through two static behavior subjects, and none of
 * them runs until init is called.
 */
package com.ad.wrapper;

import com.mirorix.utils.Logger;
import com.mirorix.utils.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

final class Analytic {
    private static final String TAG = "Analytic";
    private static final String SESSION_START = "session_start";
    private static final String SDK_INFO = "sdk_info";
    private static final String VIDEO_SHOW = "video_show";
    /**
     * Seeded with an empty object, so getValue never returns null and the versions pipeline runs
     * once at subscription, finding no versions entry.
     */
    private static BehaviorSubject<JSONObject> appJson = BehaviorSubject.create(new JSONObject());
    /**
     * The map is changed in place through getValue().putAll, so entries pile up and are never
     * removed; the session_start pipeline copies it before publishing.
     */
    private static BehaviorSubject<Map<String, String>> versions = BehaviorSubject.create(new HashMap());

    static void init(SerializedSubject<Map<String, Object>, Map<String, Object>> events){
        // Only the first app_json event is used; a value that is not a JSONObject ends this
        // subscription with a logged error.
        Rx.subscribe(events, "app_json")
                .take(1)
                .map(o -> o.get("value"))
                .cast(JSONObject.class)
                .subscribe(o -> appJson.onNext(o), o -> Logger.e(TAG, o));


        // Copies every entry of the "versions" object of the app JSON into the versions map
        appJson
                .<Map<String, String>>concatMap(jo -> Observable.just(appJson.getValue().optJSONObject("versions"))
                                .filter(o -> o != null )
                                .concatMap(vs -> {
                                    // Emits one single-entry map per key, in names() order; for
                                    // example {"a":"x","b":"y"} gives {a=x} then {b=y}, and a
                                    // non-string value is stored in its string form.
                                    return Observable.range(0, vs.length())
                                            .<Map<String,String>>concatMap(i -> Observable.zip(
                                                    Observable.fromCallable(() -> vs
                                                            .names()
                                                            .getString(i)),
                                                    Observable.fromCallable(() -> vs
                                                            .optString(vs
                                                                    .names()
                                                                    .getString(i))),
                                                    (a, b) -> Collections.singletonMap(a, b)
                                            ).doOnNext(sm -> versions.getValue().putAll(sm)));
                                })
                )
                .subscribe(o -> {}, e -> Logger.e(TAG, e));

        // The published event is itself an analytic_event, but its value is sdk_info, so the
        // session_start filter keeps it from looping back here.
        Rx.subscribe(Wrapper.events, "analytic_event")
                .map(o -> o.get("value"))
                .cast(String.class)
                .filter(o -> o.equals(SESSION_START))
                .<Map<String,String>>concatMap(o -> Observable.just(new HashMap<String, String>())
                            .doOnNext(m -> m.putAll(versions.getValue())))
                .subscribe(o -> Rx.publish(Wrapper.events, "analytic_event", TAG, "value", SDK_INFO, "map", o),
                        o -> Logger.e(TAG, o));

        // Maps each shown event to a video type: the interstitial's non-empty sender string, or
        // unknown_commercial when the sender is absent, null or empty; Reward for rewarded; inner
        // for promo.
        Observable.merge(
                Rx.subscribe(Wrapper.events, "interstitial_shown")
                        .concatMap(e -> Observable.just(e)
                        .filter(o -> o.containsKey("sender"))
                        .map(o -> o.get("sender"))
                        .filter(o -> o != null)
                        .cast(String.class)
                        .filter(o -> !Strings.isStringEmptyOrNull(o))
                        .<String>defaultIfEmpty("unknown_commercial")),
                Rx.subscribe(Wrapper.events, "rewarded_shown")
                        .<String>map(o -> "Reward"),
                Rx.subscribe(Wrapper.events, "promo_shown")
                        .<String>map(o -> "inner")
        )
                .<Map<String,String>>concatMap(o -> Observable.just(new HashMap<String, String>()).doOnNext(m -> m.put("video_type", o)))
                .subscribe(
                        o -> Rx.publish(Wrapper.events, "analytic_event", TAG, "value", VIDEO_SHOW, "map", o),
                        o -> Logger.e(TAG, o));


        Rx.publish("app_start", TAG);

        // The app is in background when the paused activity stops before another activity resumes
        Rx
        .subscribeToLifecycle("activity_on_pause")
        .flatMap(ap -> {
            // If any activity resumes before the paused one stops, takeUntil completes the stop
            // stream without emitting, so no background event is published for that pause.
            return Observable.amb(
                    Rx.subscribeToLifecycle("activity_on_stop")
                            .takeUntil(Rx.subscribeToLifecycle("activity_on_resume"))
                            .filter(act -> act == ap),
                    Rx.subscribeToLifecycle("activity_on_resume")
                            .filter(act -> ap != act)
                            .flatMap(x -> Observable.empty())
            ).take(1);
        })
        .subscribe(o -> Rx.publish("app_background", TAG));

        // Each background event waits only for the next resume, so every app_background is
        // followed by at most one app_foreground.
        Rx
        .subscribe("app_background")
        .flatMap(jo -> Rx.subscribeToLifecycle("activity_on_resume").take(1))
        .subscribe(o -> Rx.publish("app_foreground", TAG));
    }
}
