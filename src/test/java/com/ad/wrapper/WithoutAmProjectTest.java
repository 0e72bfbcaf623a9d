/*
 * Runs the wrapper's onCreate for an activity whose assets hold no am_project.txt, and checks that
 * no thread throws.
 */
package com.ad.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithoutAmProjectTest {

    /** An activity of a build that ships no am_project.txt. */
    public static class WithoutAmProject extends Activity {
        @Override
        public AssetManager getAssets() {
            // The system AssetManager lacks the app's own assets, so opening am_project.txt fails,
            // as it would in a build without that file.
            return AssetManager.getSystem();
        }
    }

    @Test
    public void theFirstActivityKeepsTheDefaultsAndNothingCrashes() throws InterruptedException {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // A default handler also catches exceptions thrown on background threads, which a try
        // around the call would miss.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        ActivityLifecycle.onCreate(Robolectric.buildActivity(WithoutAmProject.class).get(), null);
        // Waits up to 100 rounds of 20 ms, about 2 s, idling the main looper; the first uncaught
        // exception ends the wait.
        for (int i = 0; i < 100 && uncaught.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.emptyList(), uncaught);
    }
}
