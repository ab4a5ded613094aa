package com.ixvatro.host;

import android.os.Looper;

import com.ixvatro.arms.di.module.ClientModule;
import com.ixvatro.stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per JVM and points the app's HTTP client at it; call it before
 * the application is created (from @BeforeClass).
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized String start() {
        String url = System.getProperty(ClientModule.SERVER_PROPERTY);
        if (url == null) {
            server = StubServer.start(0);
            url = server.baseUrl();
            System.setProperty(ClientModule.SERVER_PROPERTY, url);
        }
        return url;
    }

    /**
     * Lets the requests a test left on their way finish and their answers run on the main looper
     * within that test (call it from @After): an answer posted after the test would run in the
     * next test's start-up, before its application exists.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5_000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = server != null && server.inFlight() > 0 ? 0 : quiet + 1;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
