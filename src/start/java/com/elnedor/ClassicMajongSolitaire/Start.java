/*
 * Drives the app under Robolectric by printing each event on the Wrapper bus and bringing
 * UnityPlayerActivity up. It then makes the game's calls Event.onNewScene and
 * Event.showRewardedVideo, and finally pauses, stops and destroys the activity. After each step it
 * lets the main looper run, so callbacks posted to the main thread, such as ad loads and shows,
 * are delivered before the next step. The subscription comes first so events from activity
 * creation are printed, and the rewarded-video listener is set before the show so its callbacks
 * have a receiver.
 */
package com.elnedor.ClassicMajongSolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.wrapper.Wrapper;
import com.mirorix.events.Event;
import com.mirorix.events.RewardedVideoListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/**
 * The program's start. Robolectric is the host: this plays Android's part (the activity's lifecycle)
 * and the game's calls into Event, and prints every event on the bus. It is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        // Makes Robolectric's process id match this JVM's real pid rather than its default.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // Prints each event's id and sender, adding its value only when the event map has one.
        Wrapper.events.subscribe(e -> System.out.println("event " + e.get("id") + " from " + e.get("sender")
                + (e.containsKey("value") ? ": " + e.get("value") : "")));

        System.out.println("host: create, start, resume UnityPlayerActivity");
        // setup() runs create, start, postCreate, resume and visible in order.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        run(8);

        System.out.println("game: Event.onNewScene()");
        Event.onNewScene();
        run(3);

        System.out.println("game: Event.showRewardedVideo()");
        Event.setRewardedVideoListener(new RewardedVideoListener() {
            public void onRewardedVideoDidReady() {
                System.out.println("game: rewarded video ready");
            }

            public void onRewardedVideoWillAppear() {
                System.out.println("game: rewarded video will appear");
            }

            public void onRewardedVideoDidClosed() {
                System.out.println("game: rewarded video closed");
            }

            public void onRewardedVideoRewarded(int amount) {
                System.out.println("game: rewarded " + amount);
            }
        });
        Event.showRewardedVideo();
        run(3);

        System.out.println("host: pause, stop, destroy");
        // Tears down in lifecycle order; the following run(1) lets callbacks posted during
        // teardown run.
        controller.pause().stop().destroy();
        run(1);
    }

    /** Lets the main looper run for some seconds of real time. */
    private static void run(int seconds) throws InterruptedException {
        // Runs seconds × 20 steps of 50 ms, so run(3) takes 60 steps and about 3 s of wall time
        // and looper time. The sleep gives other threads time to work, and idleFor advances
        // Robolectric's paused main-looper clock and runs the tasks that have become due.
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
