/*
 * Follows one rewarded video through the game's listener. After the load it is ready. Showing it
 * makes the listener hear appear, a reward of 3 and closed, and it then reports not ready. Only
 * after the main looper is advanced 15 seconds does the listener hear ready and the video report
 * ready again.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void theGameHearsItsRewardedVideoAppearRewardCloseAndReloadAfterFifteenSeconds() {
        Host.startGame();
        await(Rx.REWARDED_LOADED);
        assertTrue(Event.isRewardedVideoReady());

        List<String> heard = new ArrayList<>();
        Event.setRewardedVideoListener(Host.listener(heard));
        Event.showRewardedVideo();
        await(Rx.REWARDED_SHOWN);
        assertEquals(Arrays.asList("appear", "rewarded 3", "closed"), heard);
        assertFalse(Event.isRewardedVideoReady());

        // idleFor advances Robolectric's clock by 15 s and runs the main-looper tasks due by then,
        // so the reload fires without a real 15 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Host.run(500);
        assertEquals(Arrays.asList("appear", "rewarded 3", "closed", "ready"), heard);
        assertTrue(Event.isRewardedVideoReady());
    }
}
