/*
 * ViewPager that does not treat a nested YViewPager as a horizontally scrollable child, so
 * horizontal drags over one move this pager.
 */
package com.ixvatro.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvatro.commonview.widget.yviewpager.YViewPager;

public class OverrideCanScrollViewPager extends ViewPager {

    public OverrideCanScrollViewPager(Context context) {
        super( context );
    }

    public OverrideCanScrollViewPager(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // ViewPager asks this about the touched view and its children. A YViewPager reports false
        // even when super says it can scroll.
        return super.canScroll( v, checkV, dx, x, y )
                && !(v instanceof YViewPager);
    }
}
