package com.ad.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands an activity's lifecycle to the listeners added for it, and puts create, resume, pause, stop
 * and destroy on the bus with the activity as value.
 */
public final class ActivityLifecycle {
    private static final String TAG = "ActivityLifecycle";

    private static final Map<Activity, List<ActivityLifecycleListener>> listeners = new HashMap<>();

    public static synchronized void addActivityLifecycleListener(Activity activity, ActivityLifecycleListener listener) {
        List<ActivityLifecycleListener> list = listeners.get(activity);
        if (list == null) listeners.put(activity, list = new ArrayList<>());
        list.add(listener);
    }

    private static synchronized List<ActivityLifecycleListener> listenersOf(Activity activity) {
        List<ActivityLifecycleListener> list = listeners.get(activity);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onCreate(savedInstanceState);
        Rx.publish(Rx.ACTIVITY_ON_CREATE, TAG, "value", activity);
    }

    public static void onStart(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onStart();
    }

    public static void onResume(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onResume();
        Rx.publish(Rx.ACTIVITY_ON_RESUME, TAG, "value", activity);
    }

    public static void onPause(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onPause();
        Rx.publish(Rx.ACTIVITY_ON_PAUSE, TAG, "value", activity);
    }

    public static void onStop(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onStop();
        Rx.publish(Rx.ACTIVITY_ON_STOP, TAG, "value", activity);
    }

    public static void onDestroy(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onDestroy();
        Rx.publish(Rx.ACTIVITY_ON_DESTROY, TAG, "value", activity);
        synchronized (ActivityLifecycle.class) {
            listeners.remove(activity);
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityLifecycleListener listener : listenersOf(activity))
            listener.onActivityResult(requestCode, resultCode, data);
    }

    public static void onBackPressed(Activity activity) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onBackPressed();
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        for (ActivityLifecycleListener listener : listenersOf(activity)) listener.onConfigurationChanged(newConfig);
    }
}
