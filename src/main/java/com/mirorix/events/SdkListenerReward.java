/*
 * Adds to SdkListener one callback carrying a network name and an integer amount.
 */
package com.mirorix.events;

public interface SdkListenerReward extends SdkListener {

  void rewarded(String network, int amount);

}
