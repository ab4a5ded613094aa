package com.ixvatro.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.router.RouterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens through their routes, as the app does, and waits for the backend's answers. */
public final class Screens {

    private Screens() {
    }

    /**
     * Routes path with the extras from the application and starts the activity it names. The
     * image loader is ready, as after the privacy agreement of an earlier start.
     */
    public static <T extends Activity> ActivityController<T> open(String path, Bundle extras, Class<T> expected) {
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).imageLoader()
                .init(RuntimeEnvironment.getApplication());
        RouterHelper.open(RuntimeEnvironment.getApplication(), path, extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * Runs the main looper, its clock 50 ms on each turn (posted delays run out), until the
     * condition holds (requests run on other threads), 15 s at most.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
