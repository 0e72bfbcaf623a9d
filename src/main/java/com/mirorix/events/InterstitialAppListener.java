/*
 * Checks interstitial readiness, shows interstitials in several modes, sets a block time in
 * milliseconds and registers a listener.
 */
package com.mirorix.events;

public interface InterstitialAppListener {

  boolean isInterstitialLoaded();

  void showInterstitial();

  void showInterstitialOnExit();

  void showMandatoryInterstitial();

  void setInterstitialBlockTime(int milliseconds);

  void setInterstitialListener(InterstitialListener listener);

}
