/*
 * Four no-argument callbacks: application inactive, and new, resumed and paused scene.
 */
package com.mirorix.events;

public interface UnityAppListener {

  void onApplicationInactive();
  void onNewScene();
  void onResumeScene();
  void onPauseScene();

}
