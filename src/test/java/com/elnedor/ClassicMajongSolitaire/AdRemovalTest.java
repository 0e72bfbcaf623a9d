/*
 * Checks that publishing disable_ad from the game takes the banner down to zero height, stores the
 * flag in amad_storage, and keeps every interstitial from showing, even one already loaded.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ad.wrapper.Interstitial;
import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRemovalTest {

    @Test
    public void disableAdTakesTheBannerDownStopsInterstitialsAndIsStored() {
        UnityPlayerActivity activity = Host.startGame().get();
        await("banner_shown");
        // An interstitial is ready before ads are disabled, so the test covers a loaded one.
        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("value")), 10);

        Rx.publish(Rx.DISABLE_AD, "Game");
        await(Rx.AD_DISABLED);
        await(Rx.BANNER_HEIGHT, e -> Integer.valueOf(0).equals(e.get("value")), 5);
        assertTrue(activity.getSharedPreferences("amad_storage", Context.MODE_PRIVATE).getBoolean("disable_ad", false));

        Event.onNewScene();
        Host.run(1500);
        // The new scene still issues exactly one show request, but nothing is shown.
        assertTrue(all(Rx.SHOW_INTERSTITIAL).size() == 1 && all(Rx.INTERSTITIAL_SHOWN).isEmpty());

        // the loaded interstitial is not played once disabled, even when asked for directly
        Interstitial.show();
        Host.run(1000);
        assertTrue(all(Rx.INTERSTITIAL_SHOWN).isEmpty());
    }
}
