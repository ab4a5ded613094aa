package com.ixvatro.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.router.RouterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starting message screens through their routes, as the app does, and waiting for the stand-in server. */
final class Screens {
    private Screens() {
    }

    /** Opens a route from the application and builds the activity it started. */
    static <T extends Activity> T open(String path) {
        return open(path, null);
    }

    static <T extends Activity> T open(String path, Bundle extras) {
        RouterHelper.open(RuntimeEnvironment.getApplication(), path, extras);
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

    /** Forgets the activities started so far, so the next one looked at is a new one. */
    static void forgetStarted(Activity a) {
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
            // dropped
        }
        while (shadowOf(a).getNextStartedActivity() != null) {
            // dropped
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    static void waitFor(BooleanSupplier condition) {
        com.ixvatro.host.Screens.waitFor(condition);
    }

    /** The views under root that show the text. */
    static List<View> withText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out;
    }

    /** The first view of the class under root, depth first. */
    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** POST of a message-board request (token of the app without a user provider) to the stand-in server. */
    static String post(String path, String paramJson) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(
                System.getProperty("app.server.url").replaceAll("/$", "") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("token", "null");
        o.addProperty("param", paramJson);
        c.getOutputStream().write(o.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** GET on the stand-in server, e.g. the verification code it issued. */
    static String get(String path) throws IOException {
        String base = System.getProperty("app.server.url");
        try (InputStream in = new URL(base.replaceAll("/$", "") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
