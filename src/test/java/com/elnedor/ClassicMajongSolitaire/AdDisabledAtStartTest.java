/*
 * Checks that a disable_ad flag stored by an earlier run keeps banners and interstitials off from
 * the start, while rewarded videos still load.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDisabledAtStartTest {

    @Test
    public void aStartAfterDisableAdKeepsTheAdsOff() {
        // what an earlier run's disable_ad stored
        RuntimeEnvironment.getApplication().getSharedPreferences("amad_storage", Context.MODE_PRIVATE)
                .edit().putBoolean("disable_ad", true).commit();
        Host.startGame();
        await(Rx.AD_DISABLED);
        Event.onNewScene();
        // For three seconds after a new scene, no ad may be switched back on, loaded as a banner
        // or asked to show.
        Host.run(3000);
        assertTrue(all(Rx.AD_ENABLED).isEmpty());
        assertTrue(all(Rx.BANNER_LOADED).isEmpty() && all(Rx.SHOW_INTERSTITIAL).isEmpty());
        // Rewarded videos still load while ads are disabled.
        await(Rx.REWARDED_LOADED);
    }
}
