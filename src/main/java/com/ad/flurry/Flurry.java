/*
 * Starts the Flurry agent once per process when the keys JSON holds a FlurryID, and forwards each
 * analytic event from the bus to Flurry. The bus subscription is made before the agent is built,
 * so the session_start event that the agent's listener publishes is already being listened for. In
 * logEvent, an event without a "map" entry is logged by name alone.
 */
package com.ad.flurry;

import android.os.Bundle;

import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.flurry.android.FlurryAgent;
import com.mirorix.utils.Logger;
import com.mirorix.utils.Strings;

import java.util.Map;

public final class Flurry extends Wrapper {
    private static final String TAG = "SSDLOG-Flurry";
    private static boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String flurryId = keysJson.optString("FlurryID");
        // An empty or missing id returns before initialized is set, so a later onCreate can still
        // start the agent.
        if (initialized || Strings.isStringEmptyOrNull(flurryId)) return;
        initialized = true;

        Rx.subscribe(Rx.ANALYTIC_EVENT)
                .subscribe(Flurry::logEvent, e -> Logger.e(TAG, e));

        new FlurryAgent.Builder()
                .withListener(() -> Rx.publish(Rx.ANALYTIC_EVENT, TAG, "value", "session_start"))
                .build(activity, flurryId);
        Logger.d(TAG, "FlurryID = " + flurryId);
    }

    @SuppressWarnings("unchecked")
    private static void logEvent(Map<String, Object> event) {
        String name = (String) event.get("value");
        Map<String, String> parameters = (Map<String, String>) event.get("map");
        if (parameters == null)
            FlurryAgent.logEvent(name);
        else
            FlurryAgent.logEvent(name, parameters);
        Logger.d(TAG, "logEvent: " + name + " " + parameters);
    }
}
