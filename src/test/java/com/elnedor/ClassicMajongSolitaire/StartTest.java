/*
 * Checks the whole start-up. The content view's first child is a UnityPlayer, the modules answer
 * on the bus and a button click reaches analytics. After pause, stop and destroy, each lifecycle
 * id other than the window ones is published exactly once, and the create event carries the
 * activity. No analytics event comes out after destroy.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.all;
import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ad.wrapper.Rx;
import com.mirorix.analytics.EventGenerator;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theGameComesUpWithUnityAndTheModulesFollowItsLifecycle() {
        ActivityController<UnityPlayerActivity> game = Host.startGame();
        UnityPlayerActivity activity = game.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        // onCreate reached the modules: Vungle, HardPromo, Admob and Flurry each answer on the bus
        await("interstitial_interface_set");
        await(Rx.HARD_PROMO_AVAILABLE);
        await(Rx.BANNER_LOADED);
        await(Rx.ANALYTIC_EVENT, e -> "session_start".equals(e.get("value")), 20);
        EventGenerator.generateButtonClickEvent("play");
        await(Rx.ANALYTIC_EVENT, e -> "button_click".equals(e.get("value")), 5);

        game.pause().stop().destroy();
        await(Rx.ACTIVITY_ON_DESTROY);
        // each published once, whatever order the bus delivers them in
        List<String> lifecycle = Host.events.stream().map(e -> (String) e.get("id"))
                .filter(id -> id.startsWith("activity_on_") && !id.endsWith("window")).sorted().collect(Collectors.toList());
        // The expected list is alphabetical because the ids were sorted; a lifecycle id published
        // twice would appear here as an extra entry.
        assertEquals(Arrays.asList("activity_on_create", "activity_on_destroy", "activity_on_pause",
                "activity_on_resume", "activity_on_stop"), lifecycle);
        // Each create event must carry this very activity instance; the lifecycle list above
        // already requires at least one such event.
        for (Map<String, Object> e : all(Rx.ACTIVITY_ON_CREATE)) assertSame(activity, e.get("value"));

        // onDestroy reached WeltelioAdapter: game events no longer come out
        EventGenerator.generateButtonClickEvent("again");
        Host.run(500);
        // The count stays at the one click from before destroy, so the "again" click must add none
        // within the 500 ms run.
        assertEquals(1, all(Rx.ANALYTIC_EVENT).stream().filter(e -> "button_click".equals(e.get("value"))).count());
    }
}
