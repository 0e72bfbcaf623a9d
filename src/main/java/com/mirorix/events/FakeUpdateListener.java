/*
 * Single callback, signalled when the fake-update interstitial has loaded.
 */
package com.mirorix.events;

public interface FakeUpdateListener {

  void onFakeUpdateInterstitialLoaded();

}
