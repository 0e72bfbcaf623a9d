/*
 * Receives the lifecycle calls of one activity. Every hook is empty, so a subclass overrides only
 * the ones it needs, just as the listener the bus test passes to
 * ActivityLifecycle.addActivityLifecycleListener overrides only onResume.
 */
package com.ad.wrapper;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Gets the lifecycle calls of the activity that it was added for.
 */
public abstract class ActivityLifecycleListener {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
