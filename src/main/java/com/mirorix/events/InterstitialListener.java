/*
 * Declares no methods, so any object can be passed to Event.setInterstitialListener.
 */
package com.mirorix.events;

public interface InterstitialListener {

}
