/*
 * Starts and stops a fake update, taking a listener to notify.
 */
package com.mirorix.events;

public interface FakeUpdateAppListener {

  void startFakeUpdate(FakeUpdateListener listener);
  void stopFakeUpdate();

}
