/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which can't be had here:
 * a plain view that the activity hosts, running between resume and pause, taking input while it runs.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    private boolean running;

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public void quit() {
        running = false;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** Whether the player took the event: it takes every event while it runs. */
    public boolean injectEvent(InputEvent event) {
        return running;
    }
}
