/*
 * Registers with EventGenerator and turns each game callback into one analytic_event on the bus,
 * with the event name under "value" and a string-to-string parameter map under "map". Callbacks
 * with fixed fields go through the varargs publish, JSON callbacks go through publishJson, and map
 * callbacks copy the caller's map. All three paths end in the two-argument publish, so every event
 * carries a non-null map, which is empty when there is nothing to send.
 */
package com.ad.weltelio_adapter;

import android.os.Bundle;

import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.mirorix.analytics.EventGenerator;
import com.mirorix.analytics.EventsListener;
import com.mirorix.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each game event of EventGenerator into an analytic_event on the bus.
 */
public final class WeltelioAdapter extends Wrapper implements EventsListener {
    private static final String TAG = "SSDLOG-WeltelioAdapter";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener is added here and removed in onDestroy, so this instance is registered only
        // between the two calls.
        EventGenerator.addAnalyticsListener(this);
    }

    @Override
    public void onDestroy() {
        EventGenerator.removeAnalyticsListener(this);
    }

    private static void publish(String name, Map<String, String> parameters) {
        Rx.publish(Rx.ANALYTIC_EVENT, TAG, "value", name, "map", parameters);
    }

    /**
     * Reads the arguments as key, value pairs, and a trailing key without a value is dropped:
     * ("a", "1", "b") gives {a=1}. With no arguments the map is empty, not null.
     */
    private static void publish(String name, String... keysAndValues) {
        Map<String, String> parameters = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            parameters.put(keysAndValues[i], keysAndValues[i + 1]);
        publish(name, parameters);
    }

    /**
     * Each top-level key becomes a parameter through optString, so numbers and booleans become
     * their text and nested objects become their JSON text. Invalid JSON is logged and the event
     * is still published, with an empty map.
     */
    private static void publishJson(String name, String json) {
        Map<String, String> parameters = new HashMap<>();
        try {
            JSONObject jo = new JSONObject(json);
            for (Iterator<String> keys = jo.keys(); keys.hasNext(); ) {
                String key = keys.next();
                parameters.put(key, jo.optString(key));
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Invalid json of " + name, e);
        }
        publish(name, parameters);
    }

    @Override
    public void onGenerateDeviceInfoEvent(String jsonDeviceInfoEvent) {
        publishJson("device_info", jsonDeviceInfoEvent);
    }

    @Override
    public void onGenerateGeoInfoEvent(String jsonGeoInfoEvent) {
        publishJson("geo_info", jsonGeoInfoEvent);
    }

    @Override
    public void onGenerateAppInfoEvent(String jsonAppInfoEvent) {
        publishJson("app_info", jsonAppInfoEvent);
    }

    @Override
    public void onGenerateButtonClickEvent(String buttonName) {
        publish("button_click", EventGenerator.FIELD_NAME, buttonName);
    }

    @Override
    public void onGenerateStartSceneEvent(int sceneIndex, String sceneName) {
        // The scene index travels as text under the target field, so index 3 is sent as "3".
        publish("scene_start", EventGenerator.FIELD_NAME, sceneName, EventGenerator.FIELD_TARGET, Integer.toString(sceneIndex));
    }

    @Override
    public void onGenerateStartLevelEvent(String level, String gameMode) {
        publish("level_start", EventGenerator.FIELD_NAME, level, EventGenerator.FIELD_MODE, gameMode);
    }

    @Override
    public void onGenerateWinLevelEvent(String level, String gameMode) {
        publish("level_win", EventGenerator.FIELD_NAME, level, EventGenerator.FIELD_MODE, gameMode);
    }

    @Override
    public void onGenerateInAppShopButtonClickEvent() {
        // With no fields, the event goes out with an empty map.
        publish("inapp_shop_click");
    }

    @Override
    public void onGenerateInAppItemButtonClickEvent(String buttonName, String itemId) {
        publish("inapp_item_click", EventGenerator.FIELD_NAME, buttonName, EventGenerator.FIELD_INAPP_ITEM_ID, itemId);
    }

    @Override
    public void onGenerateInAppPurchaseCompletedEvent(String itemId) {
        publish("inapp_purchase_completed", EventGenerator.FIELD_INAPP_ITEM_ID, itemId);
    }

    @Override
    public void onGenerateInAppPurchaseFailedEvent(String itemId) {
        publish("inapp_purchase_failed", EventGenerator.FIELD_INAPP_ITEM_ID, itemId);
    }

    @Override
    public void onGenerateInAppPurchaseCanceledEvent(String itemId) {
        publish("inapp_purchase_canceled", EventGenerator.FIELD_INAPP_ITEM_ID, itemId);
    }

    @Override
    public void onGenerateLootAppendEvent(String lootName, int volume) {
        // Counts are sent as decimal text, so volume 5 becomes "5".
        publish("loot_append", EventGenerator.FIELD_NAME, lootName, EventGenerator.FIELD_VOLUME, Integer.toString(volume));
    }

    @Override
    public void onGenerateLootConsumeEvent(String name, String target, int volume) {
        publish("loot_consume", EventGenerator.FIELD_NAME, name, EventGenerator.FIELD_TARGET, target,
                EventGenerator.FIELD_VOLUME, Integer.toString(volume));
    }

    @Override
    public void onGenerateLevelLoseEvent(String level, String gameMode) {
        publish("level_lose", EventGenerator.FIELD_NAME, level, EventGenerator.FIELD_MODE, gameMode);
    }

    @Override
    public void onGenerateAppStartEvent(String version) {
        publish("app_start", EventGenerator.FIELD_NAME, version);
    }

    @Override
    public void onGenerateAppInstallEvent() {
        publish("app_install");
    }

    @Override
    public void onGenerateGameOverEvent(String gameMode) {
        publish("game_over", EventGenerator.FIELD_MODE, gameMode);
    }

    @Override
    public void onGenerateInAppPurchaseRefundedEvent(String itemId) {
        publish("inapp_purchase_refunded", EventGenerator.FIELD_INAPP_ITEM_ID, itemId);
    }

    @Override
    public void onGenerateInAppPurchaseRestoredEvent(boolean result) {
        // The flag is sent as "true" or "false" under the result field.
        publish("inapp_purchase_restored", EventGenerator.FIELD_RESULT, Boolean.toString(result));
    }

    @Override
    public void onGenerateLogEvent(String eventId) {
        publish(eventId);
    }

    @Override
    public void onGenerateLogEvent(String eventId, Map<String, String> params) {
        // The bus gets its own copy, so changes the caller later makes to params don't reach the
        // published event.
        publish(eventId, new HashMap<>(params));
    }

    @Override
    public void onGenerateLogTimedEvent(String eventId) {
        // Timed events are published exactly like plain ones; only the end differs.
        publish(eventId);
    }

    @Override
    public void onGenerateLogTimedEvent(String eventId, Map<String, String> params) {
        publish(eventId, new HashMap<>(params));
    }

    @Override
    public void onGenerateEndTimedEvent(String eventId) {
        // The end of a timed event is its id with "_end" added, so "boss" ends as "boss_end".
        publish(eventId + "_end");
    }

    @Override
    public void onGenerateCustomEvent(String json) {
        // The JSON form and the map form of a custom event both publish under the same name,
        // custom_event.
        publishJson("custom_event", json);
    }

    @Override
    public void onGenerateCustomEvent(Map<String, String> params) {
        publish("custom_event", new HashMap<>(params));
    }

    @Override
    public void onGenerateSetCustomData(Map<String, String> params) {
        publish("custom_data", new HashMap<>(params));
    }
}
