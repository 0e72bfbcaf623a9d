/*
 * Keeps a list of listeners per activity and calls them in the order they were added for each
 * lifecycle callback forwarded here. For the five callbacks that also go on the bus, the listeners
 * run first and the bus event follows. Destroy drops the activity's entry, so a new activity
 * instance needs its listeners added again.
 */
package com.ad.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Hands an activity's lifecycle to the listeners added for it, and puts create, resume, pause, stop
 * and destroy on the bus with the activity as value.
 */
public final class ActivityLifecycle {
    private static final String TAG = "ActivityLifecycle";

    /**
     * Keyed by the activity instance; a listener added twice is called twice per callback.
     */
    private static final Map<Activity, List<ActivityLifecycleListener>> listeners = new HashMap<>();

    public static void addActivityLifecycleListener(Activity activity, ActivityLifecycleListener listener) {
        List<ActivityLifecycleListener> list = listeners.get(activity);
        if (list == null) listeners.put(activity, list = new ArrayList<>());
        list.add(listener);
    }

    private static void call(Activity activity, Action1<ActivityLifecycleListener> call) {
        // An activity with no listeners gets a fresh empty list, so nothing is called but the
        // caller's bus event is still published.
        for (ActivityLifecycleListener listener : listeners.getOrDefault(activity, new ArrayList<>()))
            call.call(listener);
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        call(activity, listener -> listener.onCreate(savedInstanceState));
        Rx.publish(Rx.ACTIVITY_ON_CREATE, TAG, "value", activity);
    }

    public static void onStart(Activity activity) {
        call(activity, ActivityLifecycleListener::onStart);
    }

    public static void onResume(Activity activity) {
        call(activity, ActivityLifecycleListener::onResume);
        Rx.publish(Rx.ACTIVITY_ON_RESUME, TAG, "value", activity);
    }

    public static void onPause(Activity activity) {
        call(activity, ActivityLifecycleListener::onPause);
        Rx.publish(Rx.ACTIVITY_ON_PAUSE, TAG, "value", activity);
    }

    public static void onStop(Activity activity) {
        call(activity, ActivityLifecycleListener::onStop);
        Rx.publish(Rx.ACTIVITY_ON_STOP, TAG, "value", activity);
    }

    public static void onDestroy(Activity activity) {
        call(activity, ActivityLifecycleListener::onDestroy);
        Rx.publish(Rx.ACTIVITY_ON_DESTROY, TAG, "value", activity);
        // The entry is removed only after the destroy listeners have run; any later callback for
        // this activity reaches no listener until one is added again.
        listeners.remove(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        call(activity, listener -> listener.onActivityResult(requestCode, resultCode, data));
    }

    public static void onBackPressed(Activity activity) {
        call(activity, ActivityLifecycleListener::onBackPressed);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        call(activity, listener -> listener.onConfigurationChanged(newConfig));
    }
}
