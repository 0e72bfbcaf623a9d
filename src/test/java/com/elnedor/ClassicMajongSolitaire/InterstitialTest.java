/*
 * Drives the interstitial cycle through bus events with real-time waits. The first new scene after
 * the ad is ready shows a Vungle interstitial. A scene six seconds after it closes shows none.
 * Readiness with timer_passed true must follow about 30 seconds after the close, after which a
 * scene shows exactly one.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void aNewSceneShowsAnInterstitialAndTheNextWaitsTheDelayOfAmProject() {
        Host.startGame();
        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("value")), 20);

        Event.onNewScene();
        await(Rx.INTERSTITIAL_SHOWN, e -> "Vungle".equals(e.get("sender")), 10);
        await(Rx.INTERSTITIAL_CLOSED);
        long closed = System.currentTimeMillis();
        await(Rx.INTERSTITIAL_READY, e -> Boolean.FALSE.equals(e.get("timer_passed")), 10);
        // Cleared so that the interstitial counts below start from this point.
        Host.events.clear();

        Host.run(6000);
        Event.onNewScene();
        Host.run(1000);
        assertEquals(0, all(Rx.INTERSTITIAL_SHOWN).size());

        // interstitial_delay is 30 seconds in am_project.txt
        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("timer_passed")), 40);
        long waited = System.currentTimeMillis() - closed;
        // The 29–35 s window is the 30 s delay with some slack for the waits and polling.
        assertTrue("ready after " + waited + " ms", waited >= 29000 && waited <= 35000);

        Event.onNewScene();
        Host.run(1000);
        assertEquals(1, all(Rx.INTERSTITIAL_SHOWN).size());
    }
}
