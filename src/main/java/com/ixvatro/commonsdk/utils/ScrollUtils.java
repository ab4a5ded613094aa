/*
 * Runs one task after a view's next layout pass.
 */
package com.ixvatro.commonsdk.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Runs the runnable once, after the view's next layout.
     */
    public static void addOnGlobalLayoutListener(View view, Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running so the runnable fires once, even if it causes another
                // layout; the observer is fetched again because the one used at registration can
                // stop being alive.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
