/*
 * One shared Handler on the main looper, plus a helper that runs work on the UI thread.
 */
package com.ixvatro.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread.
 */
public class MainHandler extends Handler {
    private static MainHandler sInstance;

    public MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (sInstance == null) {
            sInstance = new MainHandler();
        }
        return sInstance;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getInstance().post(runnable);
        }
    }
}
