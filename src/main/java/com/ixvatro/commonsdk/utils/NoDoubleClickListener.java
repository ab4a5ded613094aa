package com.ixvatro.commonsdk.utils;

import android.view.View;

/**
 * A click listener that ignores a second click within a short time.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private final ClickFilter filter = new ClickFilter(800L);

    @Override
    public final void onClick(View v) {
        if (filter.isClickable()) {
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
