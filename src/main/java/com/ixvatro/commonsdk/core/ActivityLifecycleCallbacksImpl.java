/*
 * Writes one info line through MLog for each activity lifecycle callback: the activity's toString
 * followed by the callback's name, all under one shared tag. It changes no state, so registering
 * it with an Application only adds logging.
 */
package com.ixvatro.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixvatro.arms.utils.MLog;

/**
 * Logs the activities' lifecycle.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * Every line uses this tag, so filtering the log by it shows the lifecycle steps of all
     * activities interleaved in order.
     */
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MLog.i(TAG, activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MLog.i(TAG, activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MLog.i(TAG, activity + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MLog.i(TAG, activity + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MLog.i(TAG, activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        MLog.i(TAG, activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MLog.i(TAG, activity + " - onActivityDestroyed");
    }
}
