/*
 * Checks the Admob banner's size and placement, its close cross, a refresh rate change, and that
 * only the latest game's activity resizes the banner popup. A shadow of PopupWindow counts update
 * calls, so the test can see how many resizes a single configuration change causes.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ad.wrapper.Banner;
import com.ad.wrapper.Rx;
import com.google.android.gms.ads.AdView;
import com.mirorix.utils.Substrate;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPopupWindow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BannerTest.CountedUpdates.class)
public class BannerTest {

    /** Counts the resizes of the banner's popup. */
    @Implements(PopupWindow.class)
    public static class CountedUpdates extends ShadowPopupWindow {
        /**
         * Static, so the count outlives the shadow instance; the test resets it before measuring.
         */
        static final AtomicInteger updates = new AtomicInteger();

        /**
         * Counts the call instead of resizing.
         */
        @Implementation
        protected void update(int width, int height) {
            updates.incrementAndGet();
        }
    }

    @Test
    public void theBannerSitsWithItsCrossWhereAmProjectSaysAndRefreshes() throws Exception {
        ActivityController<UnityPlayerActivity> game = Host.startGame();
        await("banner_shown");
        // The bus reports the banner as 50 high and 320 wide.
        assertEquals(50, await(Rx.BANNER_HEIGHT).get("value"));
        assertEquals(320, await(Rx.BANNER_WIDTH).get("value"));

        // am_project.txt: bottom, center
        Field field = Banner.class.getDeclaredField("substrate");
        field.setAccessible(true);
        Substrate substrate = (Substrate) field.get(null);
        assertTrue(substrate.isShown());
        // Child 0 is the ad view and child 1 is the layout holding the cross.
        AdView banner = (AdView) substrate.getChildAt(0);
        RelativeLayout crossLayout = (RelativeLayout) substrate.getChildAt(1);
        for (View v : new View[] {banner, crossLayout}) {
            int[] rules = ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules();
            // Both are placed at the bottom and centred horizontally.
            assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.CENTER_HORIZONTAL] != 0);
        }
        ImageView cross = (ImageView) crossLayout.getChildAt(0);
        int[] crossRules = ((RelativeLayout.LayoutParams) cross.getLayoutParams()).getRules();
        // The cross sits in the top right corner of its layout.
        assertTrue(crossRules[RelativeLayout.ALIGN_PARENT_TOP] != 0 && crossRules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);
        assertEquals(View.VISIBLE, cross.getVisibility());

        cross.performClick();
        await(Rx.CROSS_CLICKED);
        // Clicking the cross also publishes show_inner_inapp.
        await("show_inner_inapp");

        // a new rate holds from the next showing: pause and resume show the banner again
        Rx.publish(Rx.SET_BANNER_REFRESH_RATE, "Game", "value", 1000);
        game.pause().resume();
        // The resume shows the banner again, and the new rate then brings a scheduled refresh
        // within 5 s.
        await(Rx.SHOW_BANNER, e -> "Banner@Pause|Resume".equals(e.get("sender")), 10);
        await(Rx.SHOW_BANNER, e -> "Banner@Scheduled".equals(e.get("sender")), 5);
        assertTrue(all("banner_shown").size() >= 2);

        // the next game's activity takes the popup over alone: a new configuration resizes it once
        game.pause().stop().destroy();
        // Cleared so the next await matches the new game's banner.
        Host.events.clear();
        UnityPlayerActivity next = Host.startGame().get();
        await("banner_shown");
        Host.run(1000);
        // Reset after the new banner has settled, so only the configuration change is counted.
        CountedUpdates.updates.set(0);
        Rx.publish("on_configuration_changed", "Game", "value", next.getResources().getConfiguration());
        Host.run(500);
        // Exactly one update, so the destroyed activity no longer resizes the popup.
        assertEquals(1, CountedUpdates.updates.get());
    }
}
