package com.ixvatro.commonsdk.utils;

import android.os.SystemClock;

/**
 * Lets a click through only when the interval has passed since the last one let through.
 */
public class ClickFilter {
    private final long interval;
    private long lastClickTime;

    public ClickFilter() {
        this(500L);
    }

    public ClickFilter(long interval) {
        this.interval = interval;
    }

    public boolean isClickable() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
