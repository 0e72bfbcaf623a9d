/*
 * Checks that a no_fill banner failure, with no promo configured, leads to a new banner request
 * with the sender Banner@NoFill after about fifteen seconds, and never to a promo banner.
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
public class BannerFailureTest {

    @Test
    public void aFailedBannerWithoutPromoIsAskedForAgainAfterFifteenSeconds() {
        Host.startGame();
        await("banner_shown");
        Rx.publish(Rx.BANNER_FAILED, "Admob", "value", "no_fill");
        Host.run(10000);
        // After 10 s the retry must not have happened yet; the next 8 s must bring it.
        assertTrue(all(Rx.SHOW_BANNER).stream().noneMatch(e -> "Banner@NoFill".equals(e.get("sender"))));
        await(Rx.SHOW_BANNER, e -> "Banner@NoFill".equals(e.get("sender")), 8);
        assertTrue(all(Rx.SHOW_PROMO_BANNER).isEmpty());
    }
}
