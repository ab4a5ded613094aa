/*
 * Logging switch: nothing is printed until init(application, true). i and s write at info level, s
 * under the tag MLog, and printStackTrace writes the throwable with its trace at error level.
 */
package com.ixvatro.arms.utils;

import android.app.Application;
import android.util.Log;

/**
 * Log that prints only when switched on with init(application, true).
 */
public final class MLog {
    private static final String TAG = "MLog";
    private static boolean sEnabled;

    private MLog() {
    }

    public static void init(Application application, boolean enabled) {
        sEnabled = enabled;
    }

    public static void s(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            // String.valueOf makes a null message print as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void printStackTrace(Throwable t) {
        if (sEnabled && t != null) {
            Log.e(TAG, t.toString(), t);
        }
    }
}
