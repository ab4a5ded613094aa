package com.ixvatro.commonview.widget.tablayout.listener;

import android.view.View;
import android.widget.TextView;

/**
 * Hooks of a SlidingTabLayout: each tab view once built, and each change of the selected tab.
 */
public interface OnSlidingTablistener {
    void onTabCreate(int position, View view, TextView textView);

    void onTabSelect(int position, View view);

    void onTabUnSelect(int position, View view);
}
