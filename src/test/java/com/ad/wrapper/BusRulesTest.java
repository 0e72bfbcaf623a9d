/*
 * Checks the bus rules of the wrapper: how Banner turns error codes into event senders, how
 * Rx.publish lays out an event map and delivers it on the main thread, and how lifecycle calls
 * reach only the listeners and subscriptions of their own activity.
 */
package com.ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusRulesTest {

    @Before
    public void theBusComesFirstAsInTheProgram() {
        assertNotNull(Wrapper.events);
    }

    /**
     * Idles the main looper in 10 ms steps, for up to about 2 s, until the list reaches that size.
     * On timeout it returns quietly and lets the assertions report the miss.
     */
    private static void drain(List<?> until, int size) throws InterruptedException {
        for (int i = 0; i < 200 && until.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void errorCodesBecomeCamelCaseSendersAndMalformedOnesStayAsTheyAre() {
        // Each underscore-separated part is capitalised and the parts are joined, so no_fill gives
        // NoFill.
        assertEquals("NoFill", Banner.formatEventSender("no_fill").toBlocking().single());
        assertEquals("3", Banner.formatEventSender("3").toBlocking().single());
        // A doubled underscore yields an empty part, and such a code is left unchanged, as is the
        // empty string.
        assertEquals("no__fill", Banner.formatEventSender("no__fill").toBlocking().single());
        assertEquals("", Banner.formatEventSender("").toBlocking().single());
    }

    @Test
    public void publishBuildsOneMapOfIdSenderAndPairsInOrderOnTheMainThread() throws InterruptedException {
        List<Map<String, Object>> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // Only this test's rule_ ids are collected; other traffic on the shared bus is ignored.
        Wrapper.events.filter(e -> e.get("id").toString().startsWith("rule_")).subscribe(e -> {
            seen.add(e);
            threads.add(Thread.currentThread());
        });
        // After the id and sender come key-value pairs, here value=7 and map=m.
        Rx.publish("rule_pairs", "Test", "value", 7, "map", "m");
        // Delivery is queued on the main looper, so the looper has to be idled before the event
        // appears.
        drain(seen, 1);
        Rx.publish("rule_bare", "Test");
        drain(seen, 2);
        // The map keeps insertion order: id, then sender, then the pairs as given.
        assertEquals(Arrays.asList("id", "sender", "value", "map"), new ArrayList<>(seen.get(0).keySet()));
        assertEquals(Arrays.asList("rule_pairs", "Test", 7, "m"), new ArrayList<>(seen.get(0).values()));
        // With no pairs, the map holds only id and sender.
        assertEquals(Arrays.asList("id", "sender"), new ArrayList<>(seen.get(1).keySet()));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void lifecycleEventsReachOnlyTheListenersOfTheirActivityUntilItIsDestroyed() throws InterruptedException {
        Activity one = Robolectric.buildActivity(Activity.class).get();
        Activity two = Robolectric.buildActivity(Activity.class).get();
        List<String> heard = new ArrayList<>();
        ActivityLifecycle.addActivityLifecycleListener(one, new ActivityLifecycleListener() {
            @Override
            public void onResume() {
                heard.add("resume");
            }
        });
        List<Activity> resumedOne = new ArrayList<>();
        // The Rx subscription emits the activity itself on each resume of one.
        Rx.subscribeToLifecycle(one, Rx.ACTIVITY_ON_RESUME).subscribe(resumedOne::add);
        // Gives the subscription time to be in place before the first lifecycle call.
        Thread.sleep(100);
        // A resume of two must reach neither the listener nor the subscription for one.
        ActivityLifecycle.onResume(two);
        ActivityLifecycle.onResume(one);
        drain(resumedOne, 1);
        // Destroying one drops its listeners, so the next resume reaches the subscription but not
        // the listener.
        ActivityLifecycle.onDestroy(one);
        ActivityLifecycle.onResume(one);
        drain(resumedOne, 2);
        assertEquals(Arrays.asList("resume"), heard);
        assertEquals(Arrays.asList(one, one), resumedOne);
    }
}
