/*
 * Starts the game with a config whose cost list holds "paid" and checks that the banner is
 * reported hidden and banner_disable arrives, and that three more seconds bring neither a
 * show-banner nor a banner_shown event.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertTrue;

import com.ad.wrapper.Rx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaidTest {

    @Test
    public void aPaidCostHidesTheBanner() {
        Host.startGame("{\"AdMobStandardAdUnitID\":\"banner\",\"project_type\":\"unity\",\"cost\":[\"paid\"]}");
        await(Rx.BANNER_VISIBLE, e -> Boolean.FALSE.equals(e.get("value")), 5);
        await("banner_disable");
        Host.run(3000);
        assertTrue(all(Rx.SHOW_BANNER).isEmpty() && all("banner_shown").isEmpty());
    }
}
