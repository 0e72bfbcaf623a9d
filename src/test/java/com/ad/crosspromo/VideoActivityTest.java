/*
 * Drives VideoActivity against a local PromoServer. A screen stopped before its ad arrives closes
 * without showing anything. A second screen plays the cached video, toggles its sound icon, opens
 * a market page on a tap and closes when playback completes. Stat hits on the server then show one
 * impression and one click in all.
 */
package com.ad.crosspromo;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.VideoView;

import com.ad.wrapper.Rx;
import com.elnedor.ClassicMajongSolitaire.Host;

import crosspromo.server.PromoServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Turns the sync url into each campaign's stat url, for example /go/sync into
     * /stat/imp/12/video, and adds both counts, since either campaign may be the one shown.
     */
    private static int statHits(PromoServer server, String kind) {
        return server.hits(server.url().replace("/go/sync", "/stat/" + kind + "/12/video"))
                + server.hits(server.url().replace("/go/sync", "/stat/" + kind + "/15/video"));
    }

    @Test
    public void thePromoVideoPlaysTogglesSoundOpensTheMarketAndClosesAtItsEnd() throws Exception {
        PromoServer server = PromoServer.start(0);
        Host.startGameWithPromo(server.url(), "");
        // The activity takes the first interstitial JSON when it is created, so the promo must be
        // available first.
        await(Rx.PROMO_INTERSTITIAL_AVAILABLE);

        // stopped before its ad arrives, the screen closes and never plays it
        ActivityController<VideoActivity> early = Robolectric.buildActivity(VideoActivity.class).create().start();
        // Stopping a screen that was only created and started runs close, whose unsubscribe keeps
        // play from ever running.
        early.stop();
        await(Rx.PROMO_CLOSED, e -> "Promo".equals(e.get("sender")), 5);
        Host.run(1000);
        // A second of running confirms the late ad was dropped rather than played.
        assertTrue(all(Rx.PROMO_SHOWN).isEmpty());
        // Clears the early close so the awaits below can only match the second screen's events.
        Host.events.clear();

        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        await(Rx.PROMO_SHOWN, e -> "Promo".equals(e.get("sender")), 10);
        VideoView video = screen.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(video);
        // The path comes from the cache lookup, so the file must already be on disk.
        assertTrue(player.getVideoPath().endsWith(".mp4") && new File(player.getVideoPath()).exists());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        ImageView sound = screen.findViewById(R.id.sound_button);
        // The screen starts unmuted, and each click flips the icon between the two drawables.
        assertEquals(R.drawable.mute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.unmute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.mute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // A bare ACTION_DOWN is enough for the touch listener to start the market intent.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().matches("market://details\\?id=com\\.elnedor\\.(Solitaire|Sudoku)"));

        // Completion with a null player still closes the screen, since close never reads the
        // player.
        player.getOnCompletionListener().onCompletion(null);
        await(Rx.PROMO_CLOSED, e -> "Promo".equals(e.get("sender")), 5);
        assertTrue(screen.isFinishing());
        // Gives the stat requests time to reach the server.
        Host.run(500);
        // Exactly one impression, because the early screen reported none.
        assertEquals(1, statHits(server, "imp"));
        assertEquals(1, statHits(server, "click"));
        server.stop();
    }
}
