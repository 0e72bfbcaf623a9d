/*
 * Checks video readiness, shows optional or mandatory videos and registers a VideoListener.
 */
package com.mirorix.events;

public interface VideoAppListener {

  boolean isVideoLoaded();

  void showVideo();

  void showMandatoryVideo();

  void setVideoListener(VideoListener listener);

}
