/*
 * Checks the hard promo. With a promo url that can't be reached, a new scene leads to a dialog
 * holding one image, and clicking the image opens a market search. Dismissing the dialog brings a
 * PROMO_CLOSED event from HardPromo and then RESTART_TIMER.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ad.wrapper.Rx;
import com.mirorix.events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HardPromoTest {

    @Test
    public void withNeitherCommercialNorPromoVideoANewSceneShowsTheHardPromo() {
        // the promo server can't be reached, as with the app's own placeholder url
        Activity activity = Host.startGameWithPromo("https://promo.example/go/9", "").get();
        // Waits until the interstitial is ready before starting the new scene.
        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("value")), 10);
        Event.onNewScene();
        await(Rx.SHOW_HARD_INTERSTITIAL);
        await(Rx.PROMO_SHOWN, e -> "HardPromo".equals(e.get("sender")), 5);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content view holds the image as its first child.
        ImageView image = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        image.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:elnedor", market.getDataString());

        // Dismissing the dialog reports the close and then restarts the timer.
        dialog.dismiss();
        await(Rx.PROMO_CLOSED, e -> "HardPromo".equals(e.get("sender")), 5);
        await(Rx.RESTART_TIMER);
    }
}
