/*
 * Checks that the game warns about a lost network when it resumes. No alert is up after the first
 * start. Robolectric's shadow ConnectivityManager then reports no active network, and a
 * pause-resume cycle must show a dialog titled with the game name whose message mentions the
 * internet connection.
 */
package com.elnedor.ClassicMajongSolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InternetCheckingTest {

    @Test
    public void aResumeWithoutNetworkSaysTheGameNeedsTheInternet() {
        ActivityController<UnityPlayerActivity> game = Host.startGame();
        // Baseline: with the default network no dialog may exist yet, so the one read later can
        // only come from the resume.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ConnectivityManager connectivity = (ConnectivityManager) game.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        game.pause().resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Classic Mahjong Solitaire", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("internet connection"));
    }
}
