/*
 * Serves cross-promo campaigns from a local PromoServer and checks that, once a promo interstitial
 * is available, a new scene opens VideoActivity and no hard interstitial is requested.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ad.crosspromo.VideoActivity;
import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import crosspromo.server.PromoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoFallbackTest {

    @Test
    public void withoutACommercialInterstitialANewSceneOpensThePromoVideo() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports.
        PromoServer server = PromoServer.start(0);
        Activity activity = Host.startGameWithPromo(server.url(), "").get();
        await(Rx.PROMO_INTERSTITIAL_AVAILABLE);
        Host.run(500);
        Event.onNewScene();
        await(Rx.SHOW_PROMO_INTERSTITIAL);
        Intent started = null;
        // Polls up to 50 times at 100 ms for the started activity; if none comes, started stays
        // null and the next line throws NullPointerException.
        for (int i = 0; i < 50 && started == null; i++) {
            Host.run(100);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(Host.all(Rx.SHOW_HARD_INTERSTITIAL).isEmpty());
        server.stop();
    }
}
