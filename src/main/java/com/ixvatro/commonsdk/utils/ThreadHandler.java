/*
 * One lazily started background HandlerThread shared through its Handler; posted tasks run one at
 * a time in order, and the thread is never quit here.
 */
package com.ixvatro.commonsdk.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A handler on one background thread.
 */
public final class ThreadHandler {
    private static Handler sInstance;

    private ThreadHandler() {
    }

    public static synchronized Handler getInstance() {
        if (sInstance == null) {
            HandlerThread thread = new HandlerThread("ThreadHandler");
            thread.start();
            sInstance = new Handler(thread.getLooper());
        }
        return sInstance;
    }
}
