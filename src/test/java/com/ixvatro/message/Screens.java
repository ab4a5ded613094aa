package com.ixvatro.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixvatro.router.RouterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starting message screens through their routes, as the app does, and waiting for the stand-in server. */
final class Screens {
    private Screens() {
    }

    /** Opens a route from the application and builds the activity it started. */
    static <T extends Activity> T open(String path) {
        RouterHelper.open(RuntimeEnvironment.getApplication(), path);
        idle();
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Builds, creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T build(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /** GET on the stand-in server, e.g. the verification code it issued. */
    static String get(String path) throws IOException {
        String base = System.getProperty("app.server.url");
        try (InputStream in = new URL(base.replaceAll("/$", "") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
