/*
 * Fans analytics events out to every registered EventsListener. Callers register listeners through
 * addAnalyticsListener, then call any generate method, which walks the shared static listener set
 * and forwards its arguments unchanged to the matching callback. Nothing is stored or transformed
 * here, and with no listeners registered each generate call does nothing. Registration and
 * dispatch lock different monitors, so listeners can be added or removed while an event is being
 * delivered.
 */
package com.mirorix.analytics;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventGenerator {

  /**
   * Shared by all generate methods. CopyOnWriteArraySet drops duplicates by equals, iterates in
   * insertion order and gives each loop a snapshot. A listener that adds or removes listeners
   * inside its callback therefore causes no ConcurrentModificationException, and the change only
   * takes effect from the next event.
   */
  private static Set<EventsListener> eventsListeners = new CopyOnWriteArraySet<EventsListener>();

  public static final String FIELD_INAPP_ITEM_ID = "inapp_item_id";
  public static final String FIELD_RESULT = "result";
  public static final String FIELD_VOLUME = "volume";
  public static final String FIELD_MODE = "mode";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_TARGET = "target";

  public static void addAnalyticsListener(EventsListener listener) {
    // Null is returned on here rather than stored, and the set is private, so the generate loops
    // never call a null listener.
    if (listener == null) {
      return;
    }
    // Locks the set itself, not EventGenerator.class, so registering does not wait for an event
    // dispatch that is in progress.
    synchronized (eventsListeners) {
      eventsListeners.add(listener);
    }
  }

  public static void removeAnalyticsListener(EventsListener listener) {
    // Removing null, or a listener that was never added, leaves the set unchanged.
    if (listener == null) {
      return;
    }
    synchronized (eventsListeners) {
      eventsListeners.remove(listener);
    }
  }

  /**
   * Every generate method is static synchronized on EventGenerator.class, so events from different
   * threads reach the listeners one whole event at a time, and a slow listener delays all other
   * events. If a listener throws, the exception leaves this method and listeners later in the set
   * miss that event. Arguments, including null, pass through unchecked.
   */
  public synchronized static void generateDeviceInfoEvent(String jsonDeviceInfoEvent) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateDeviceInfoEvent(jsonDeviceInfoEvent);
    }
  }

  public synchronized static void generateGeoInfoEvent(String jsonGeoInfoEvent) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateGeoInfoEvent(jsonGeoInfoEvent);
    }
  }

  public synchronized static void generateAppInfoEvent(String jsonAppInfoEvent) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateAppInfoEvent(jsonAppInfoEvent);
    }
  }

  public synchronized static void generateButtonClickEvent(String buttonName) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateButtonClickEvent(buttonName);
    }
  }

  /**
   * The scene index and name are forwarded together, and the index is not range-checked.
   */
  public synchronized static void generateStartSceneEvent(int sceneIndex, String sceneName) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateStartSceneEvent(sceneIndex, sceneName);
    }
  }

  public synchronized static void generateStartLevelEvent(String level, String gameMode) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateStartLevelEvent(level, gameMode);
    }
  }

  public synchronized static void generateWinLevelEvent(String level, String gameMode) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateWinLevelEvent(level, gameMode);
    }
  }

  public synchronized static void generateInAppShopButtonClickEvent() {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppShopButtonClickEvent();
    }
  }

  public synchronized static void generateInAppItemButtonClickEvent(String buttonName, String itemId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppItemButtonClickEvent(buttonName, itemId);
    }
  }

  public synchronized static void generateInAppPurchaseCompletedEvent(String itemId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppPurchaseCompletedEvent(itemId);
    }
  }

  public synchronized static void generateInAppPurchaseFailedEvent(String itemId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppPurchaseFailedEvent(itemId);
    }
  }

  public synchronized static void generateInAppPurchaseCanceledEvent(String itemId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppPurchaseCanceledEvent(itemId);
    }
  }

  /**
   * Volume is forwarded as given, so zero or negative amounts reach listeners unfiltered.
   */
  public synchronized static void generateLootAppendEvent(String lootName, int volume) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLootAppendEvent(lootName, volume);
    }
  }

  public synchronized static void generateLootConsumeEvent(String name, String target, int volume) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLootConsumeEvent(name, target, volume);
    }
  }

  public synchronized static void generateLevelLoseEvent(String level, String gameMode) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLevelLoseEvent(level, gameMode);
    }
  }

  public synchronized static void generateAppStartEvent(String version) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateAppStartEvent(version);
    }
  }

  public synchronized static void generateAppInstallEvent() {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateAppInstallEvent();
    }
  }

  public static synchronized void generateGameOverEvent(String gameMode) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateGameOverEvent(gameMode);
    }
  }

  public static synchronized void generateInAppPurchaseRefundedEvent(String itemId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppPurchaseRefundedEvent(itemId);
    }
  }

  /**
   * Unlike the other purchase events, this one carries only a boolean result and no item id.
   */
  public static synchronized void generateInAppPurchaseRestoredEvent(boolean result) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateInAppPurchaseRestoredEvent(result);
    }
  }

  public static synchronized void generateLogEvent(String eventId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLogEvent(eventId);
    }
  }

  /**
   * The same params map reference goes to every listener in turn, so a listener that changes it
   * alters what later listeners receive.
   */
  public static synchronized void generateLogEvent(String eventId, Map<String, String> params) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLogEvent(eventId, params);
    }
  }

  public static synchronized void generateLogTimedEvent(String eventId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLogTimedEvent(eventId);
    }
  }

  /**
   * Shares the params map across listeners in the same way as generateLogEvent with params.
   */
  public static synchronized void generateLogTimedEvent(String eventId, Map<String, String> params) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateLogTimedEvent(eventId, params);
    }
  }

  public static synchronized void generateEndTimedEvent(String eventId) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateEndTimedEvent(eventId);
    }
  }

  public static synchronized void generateCustomEvent(String json) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateCustomEvent(json);
    }
  }

  /**
   * As with the other map overloads, one params map instance is handed to every listener.
   */
  public static synchronized void generateCustomEvent(Map<String, String> params) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateCustomEvent(params);
    }
  }

  /**
   * Listeners receive the caller's params map directly, one after another, in insertion order.
   */
  public static synchronized void generateSetCustomData(Map<String, String> params) {
    for (EventsListener eventsListener : eventsListeners) {
      eventsListener.onGenerateSetCustomData(params);
    }
  }

}
