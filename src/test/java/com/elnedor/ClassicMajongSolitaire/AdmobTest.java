/*
 * Runs the game with Admob interstitial, video and rewarded units set, and counts the interstitial
 * loads that Admob reports.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;

import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    private static long loaded() {
        // Counts only loads sent by Admob; loads from other networks don't change it.
        return all(Rx.INTERSTITIAL_LOADED).stream().filter(e -> "Admob".equals(e.get("sender"))).count();
    }

    @Test
    public void admobInterstitialShowsItsVideoLoadsAfterCloseOrFailureAndItsRewardedPays() {
        Host.startGame("{\"AdMobFullscreenAdUnitID\":\"fullscreen\",\"AdMobVideoAdUnitID\":\"video\","
                + "\"AdMobRewardedVideoAdUnitID\":\"rewarded\",\"project_type\":\"unity\"}");
        // There is one Admob load by the time the interstitial is ready.
        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("value")), 10);
        assertEquals(1, loaded());

        // The new scene shows the Admob interstitial, and after it closes, two more loads bring
        // the count to 3.
        Event.onNewScene();
        await(Rx.INTERSTITIAL_CLOSED, e -> "Admob".equals(e.get("sender")), 5);
        Host.run(1500);
        assertEquals(1, all(Rx.INTERSTITIAL_SHOWN).size());
        // the interstitial and the video load again
        assertEquals(3, loaded());

        // A failure reported by Vungle also triggers an Admob load, raising the count to 4.
        Rx.publish(Rx.INTERSTITIAL_FAILED, "Vungle");
        Host.run(1500);
        assertEquals(4, loaded());

        await(Rx.REWARDED_LOADED, e -> "Admob".equals(e.get("sender")), 5);
        List<String> heard = new ArrayList<>();
        Event.setRewardedVideoListener(Host.listener(heard));
        Event.showRewardedVideo();
        Host.run(500);
        // The listener hears appear, a reward of 1, and closed, in that order.
        assertEquals(Arrays.asList("appear", "rewarded 1", "closed"), heard);
    }
}
