package com.ixvatro.host;

import com.ixvatro.arms.di.module.ClientModule;
import com.ixvatro.stubserver.StubServer;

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
}
