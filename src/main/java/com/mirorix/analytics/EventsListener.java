/*
 * Declares the callbacks a game-event source makes for each kind of analytic event.
 * WeltelioAdapter implements every one and publishes each as a named event with string parameters.
 */
package com.mirorix.analytics;

import java.util.Map;

public interface EventsListener {

  /**
   * Takes JSON object text; WeltelioAdapter flattens its top-level keys into parameters.
   */
  void onGenerateDeviceInfoEvent(String jsonDeviceInfoEvent);
  void onGenerateGeoInfoEvent(String jsonGeoInfoEvent);
  void onGenerateAppInfoEvent(String jsonAppInfoEvent);
  void onGenerateButtonClickEvent(String buttonName);
  void onGenerateStartSceneEvent(int sceneIndex, String sceneName);
  void onGenerateStartLevelEvent(String level, String gameMode);
  void onGenerateWinLevelEvent(String level, String gameMode);
  void onGenerateInAppShopButtonClickEvent();
  void onGenerateInAppItemButtonClickEvent(String buttonName, String itemId);
  void onGenerateInAppPurchaseCompletedEvent(String itemId);
  void onGenerateInAppPurchaseFailedEvent(String itemId);
  void onGenerateInAppPurchaseCanceledEvent(String itemId);
  /**
   * volume is an int here, and WeltelioAdapter sends it as decimal text.
   */
  void onGenerateLootAppendEvent(String lootName, int volume);
  void onGenerateLootConsumeEvent(String name, String target, int volume);
  void onGenerateLevelLoseEvent(String level, String gameMode);
  void onGenerateAppStartEvent(String version);
  void onGenerateAppInstallEvent();
  void onGenerateGameOverEvent(String gameMode);
  void onGenerateInAppPurchaseRefundedEvent(String itemId);
  void onGenerateInAppPurchaseRestoredEvent(boolean result);
  void onGenerateLogEvent(String eventId);
  void onGenerateLogEvent(String eventId, Map<String, String> params);
  /**
   * The timed overloads mirror onGenerateLogEvent, and onGenerateEndTimedEvent closes a timed
   * event by its id.
   */
  void onGenerateLogTimedEvent(String eventId);
  void onGenerateLogTimedEvent(String eventId, Map<String, String> params);
  void onGenerateEndTimedEvent(String eventId);
  void onGenerateCustomEvent(String json);
  /**
   * Both custom-event forms, text and map, reach the bus under one name.
   */
  void onGenerateCustomEvent(Map<String, String> params);
  void onGenerateSetCustomData(Map<String, String> params);

}
