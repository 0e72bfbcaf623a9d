/*
 * Follows the analytic events for the wrapper's sdk_info, an interstitial show and a rewarded
 * show, the app going to background and back, and a level start, then checks that they reached
 * Flurry. A shadow of FlurryAgent records each logEvent call as the event name followed by its
 * parameters.
 */
package com.elnedor.ClassicMajongSolitaire;

import static com.elnedor.ClassicMajongSolitaire.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ad.wrapper.Rx;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.mirorix.analytics.EventGenerator;
import com.mirorix.events.Event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.LoggedByFlurry.class)
public class AnalyticsTest {

    /** Lets the test see what reaches FlurryAgent.logEvent. */
    @Implements(FlurryAgent.class)
    public static class LoggedByFlurry {
        /**
         * Copy-on-write, because events may be logged from threads other than the test's.
         */
        static final List<String> events = new CopyOnWriteArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> parameters) {
            // Stores the event as its name plus the map's string form, so the test can compare it
            // with the bus map.
            events.add(name + " " + parameters);
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    /**
     * Waits up to 20 s for the analytic event of that name and returns its map of parameters.
     */
    private static Map<?, ?> analytic(String name) {
        return (Map<?, ?>) await(Rx.ANALYTIC_EVENT, e -> name.equals(e.get("value")), 20).get("map");
    }

    @Test
    public void analyticEventsComeFromTheSdkShowsLifecycleAndGameAndReachFlurry() {
        ActivityController<UnityPlayerActivity> game = Host.startGame();

        Map<?, ?> sdkInfo = analytic("sdk_info");
        // Eight entries, each holding a version, such as admob 3.0.2.
        assertEquals(8, sdkInfo.size());
        assertEquals("3.0.2", sdkInfo.get("admob"));
        assertEquals("1.0.0", sdkInfo.get("internetChecking"));

        await(Rx.INTERSTITIAL_READY, e -> Boolean.TRUE.equals(e.get("value")), 10);
        await(Rx.REWARDED_LOADED);
        Event.onNewScene();
        Event.showRewardedVideo();
        // Both shows log video_show; they are told apart by video_type, which is Vungle for one
        // and Reward for the other.
        await(Rx.ANALYTIC_EVENT, e -> "video_show".equals(e.get("value"))
                && "Vungle".equals(((Map<?, ?>) e.get("map")).get("video_type")), 10);
        await(Rx.ANALYTIC_EVENT, e -> "video_show".equals(e.get("value"))
                && "Reward".equals(((Map<?, ?>) e.get("map")).get("video_type")), 10);

        // as on a device, the stop comes a moment after the pause
        game.pause();
        Host.run(300);
        game.stop();
        // The stop sends the app to background, and starting and resuming bring it back to
        // foreground.
        await(Rx.APP_BACKGROUND);
        game.start().resume();
        await(Rx.APP_FOREGROUND);

        // A level start carries its name and mode under the EventGenerator field keys.
        EventGenerator.generateStartLevelEvent("3", "classic");
        Map<?, ?> level = analytic("level_start");
        assertEquals("3", level.get(EventGenerator.FIELD_NAME));
        assertEquals("classic", level.get(EventGenerator.FIELD_MODE));

        // Lets the Flurry logging catch up before the shadow's list is read.
        Host.run(200);
        assertTrue(LoggedByFlurry.events.contains("sdk_info " + sdkInfo));
        // The Reward show reaches Flurry with video_type as its only parameter.
        assertTrue(LoggedByFlurry.events.contains("video_show {video_type=Reward}"));
        assertTrue(LoggedByFlurry.events.contains("level_start " + level));
    }
}
