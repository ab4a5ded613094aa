/*
 * Builds one styled TextView message and shows it by adding it to a FrameLayout found by walking
 * up from a given view. make picks the parent, show attaches the view with a short fade-in and
 * schedules hide, and dismiss cancels the timer and detaches the view. Calling show again adds no
 * second copy and restarts the timer.
 */
package com.ixvatro.commonview.widget.snackBar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Short message bar at the bottom of the screen, shown over the window's content frame above the
 * given view. Duration: -2 stays until dismissed, -1 is short (1.5 s), 0 long (2.75 s), any other
 * value is milliseconds.
 */
public class PSnackBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final TextView view;
    private final int duration;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private PSnackBar(FrameLayout parent, String text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        // 14 dp of padding turned into pixels.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xffffffff);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setBackgroundColor(0xee323232);
        view.setPadding(pad, pad, pad, pad);
    }

    public static PSnackBar make(View view, String text, int duration) {
        FrameLayout parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new PSnackBar(parent, text, duration);
    }

    /**
     * Climbs parents until a FrameLayout with the android content id is found. Otherwise fallback,
     * overwritten at each step up, ends as the outermost FrameLayout met; with none at all it is
     * null, which make turns into an exception.
     */
    private static FrameLayout findParent(View view) {
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                fallback = (FrameLayout) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(150).start();
        }
        // Clearing first leaves only the newest hide timer pending.
        view.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            // Example: LENGTH_SHORT waits 1500 ms, LENGTH_LONG 2750 ms, and 4000 waits 4000 ms.
            view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        // The pending hide is cleared so it cannot run again after a manual dismiss.
        view.removeCallbacks(hide);
        parent.removeView(view);
    }
}
