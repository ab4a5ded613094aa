package com.ixvatro.commonview.widget.tablayout.listener;

/**
 * Tab taps: onTabSelect for a tab that was not current, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
