/*
 * Publishes a share event on the bus and checks that the activity starts a chooser wrapping a
 * plain-text ACTION_SEND carrying the given text.
 */
package com.elnedor.ClassicMajongSolitaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ad.wrapper.Rx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void aShareEventOpensTheChooserWithItsText() {
        UnityPlayerActivity activity = Host.startGame().get();
        Host.run(500);
        Rx.publish("share", "Game", "value", "I solved Classic Mahjong Solitaire!");
        Intent chooser = null;
        // Polls up to 50 times at 100 ms, since the chooser may start some time after the publish;
        // if it never starts, chooser stays null and getAction throws.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Host.run(100);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I solved Classic Mahjong Solitaire!", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
