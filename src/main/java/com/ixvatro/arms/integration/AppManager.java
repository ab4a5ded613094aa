/*
 * Tracks live activities. As lifecycle callbacks, it appends each activity when it is created and
 * removes it when it is destroyed, so the list keeps creation order; the other callbacks do
 * nothing.
 */
package com.ixvatro.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, in the order they were created.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> mActivityList = new ArrayList<>();

    public List<Activity> getActivityList() {
        // Returns the list itself, not a copy, so changes made by a caller alter what is tracked.
        return mActivityList;
    }

    public void killAll() {
        // Loops over a copy because onActivityDestroyed removes entries from the list; activities
        // leave it only once destroyed, not when finish is called.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
