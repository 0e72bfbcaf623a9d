/*
 * Deprecated callbacks for a video being loaded, closed and shown.
 */
package com.mirorix.events;

@Deprecated
public interface VideoListener {

  void onVideoLoaded();

  void onVideoClosed();

  void onVideoShown();

}
