/*
 * Starts the game under Robolectric, records each event on the wrapper's bus, and moves the paused
 * main looper in step with real time. startGame builds either UnityPlayerActivity or Game, which
 * joins the wrapper with the caller's keys. run and await then drive the looper while background
 * work proceeds in real time, and all and await read the recorded events.
 */
package com.elnedor.ClassicMajongSolitaire;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.ad.admob.Admob;
import com.ad.crosspromo.CacheCrossPromo;
import com.ad.dummywrapper.DummyWrapper;
import com.ad.flurry.Flurry;
import com.ad.hardpromo.HardPromo;
import com.ad.internet.InternetChecking;
import com.ad.vungle.Vungle;
import com.ad.weltelio_adapter.WeltelioAdapter;
import com.ad.wrapper.ActivityLifecycle;
import com.ad.wrapper.Rx;
import com.ad.wrapper.Wrapper;
import com.mirorix.events.RewardedVideoListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host under Robolectric: starts the game, lets the main looper run in real time and
 * records every event on the bus.
 */
public final class Host {
    /**
     * Filled by the subscription below; tests clear it to ignore earlier events.
     */
    public static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    static {
        // Subscribes once, when Host is first loaded, so only events published after that are
        // recorded.
        Wrapper.events.subscribe(events::add);
    }

    public static ActivityController<UnityPlayerActivity> startGame() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** Starts an activity that joins the wrapper as UnityPlayerActivity does, with a caller's own keys. */
    public static ActivityController<Game> startGame(String keys) {
        // Game.onCreate reads this static field, so it must be set before the activity is built,
        // and it stays set for later starts.
        Game.keys = keys;
        return Robolectric.buildActivity(Game.class).setup();
    }

    /** Starts the game with keys that point the cross-promotion at that url, and those keys besides. */
    public static ActivityController<Game> startGameWithPromo(String promoUrl, String keys) {
        // The keys are pasted right after the opening brace, so they must be empty or end with a
        // comma: "AdMobStandardAdUnitID":"", becomes
        // {"AdMobStandardAdUnitID":"","project_type":"unity",...}.
        return startGame("{" + keys + "\"project_type\":\"unity\",\"crosspromo_parameters\":"
                + "{\"video\":true,\"interstitial\":true,\"standard\":true,\"url\":\"" + promoUrl + "\"}}");
    }

    /** A game's rewarded video listener that writes down what it hears. */
    public static RewardedVideoListener listener(List<String> heard) {
        return new RewardedVideoListener() {
            public void onRewardedVideoDidReady() {
                heard.add("ready");
            }

            public void onRewardedVideoWillAppear() {
                heard.add("appear");
            }

            public void onRewardedVideoDidClosed() {
                heard.add("closed");
            }

            public void onRewardedVideoRewarded(int amount) {
                heard.add("rewarded " + amount);
            }
        };
    }

    /** Lets the main looper run for that much real time, its clock keeping step. */
    public static void run(long millis) {
        // Each step sleeps 20 ms of real time and then advances the looper clock by 20 ms, so
        // delayed posts fire about when real time reaches them; run(1000) takes at most 50 steps.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static List<Map<String, Object>> all(String id) {
        // synchronizedList does not guard iteration, so the stream must hold the list's lock.
        synchronized (events) {
            return events.stream().filter(e -> id.equals(e.get("id"))).collect(Collectors.toList());
        }
    }

    public static Map<String, Object> await(String id) {
        return await(id, e -> true, 20);
    }

    /** Runs the main looper until an event with that id matches, failing after that many seconds. */
    public static Map<String, Object> await(String id, Predicate<Map<String, Object>> match, int seconds) {
        // Checks every recorded event, including those recorded before the call, then runs 50 ms
        // and tries again until the deadline.
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; run(50))
            for (Map<String, Object> e : all(id))
                if (match.test(e)) return e;
        // fail throws, so the null below is never returned.
        fail("no " + id + " on the bus");
        return null;
    }

    public static class Game extends Activity {
        static String keys;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The wrapper is created with these modules before the first lifecycle call is
            // forwarded.
            Wrapper.create(this, keys, Admob.class, Vungle.class, Flurry.class, WeltelioAdapter.class,
                    CacheCrossPromo.class, HardPromo.class, DummyWrapper.class, InternetChecking.class);
            ActivityLifecycle.onCreate(this, savedInstanceState);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Start and resume are forwarded after super, while pause, stop and destroy are
            // forwarded before it.
            ActivityLifecycle.onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            ActivityLifecycle.onResume(this);
        }

        @Override
        protected void onPause() {
            ActivityLifecycle.onPause(this);
            super.onPause();
        }

        @Override
        protected void onStop() {
            ActivityLifecycle.onStop(this);
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            ActivityLifecycle.onDestroy(this);
            super.onDestroy();
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Publishes the window attachment on Wrapper.events, with this activity as its value.
            Rx.publish(Wrapper.events, "activity_on_attached_to_window", "Wrapper", "value", this);
        }
    }
}
