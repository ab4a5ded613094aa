/*
 * Starts the web engine through QbSdk when the application starts, and clears its web view caches
 * on request.
 */
package com.ixvatro.commonsdk.utils;

import android.app.Application;
import android.content.Context;

import com.ixvatro.arms.utils.MLog;
import com.tencent.smtt.sdk.QbSdk;

/**
 * The X5 web engine.
 */
public final class QbSdkUtils {

    private QbSdkUtils() {
    }

    public static void init(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 reports which core the views ended up using; the value is only logged here.
                MLog.i("QbSdkUtils", "X5 core: " + isX5);
            }
        });
    }

    public static void clearAllWebViewCache(Context context) {
        QbSdk.clearAllWebViewCache(context, true);
    }
}
