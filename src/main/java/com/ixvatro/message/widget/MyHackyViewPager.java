/*
 * A ViewPager that survives an IllegalArgumentException thrown while it decides whether to
 * intercept a touch, and that logs whether it can still scroll after each scrollBy.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 拦截触摸事件时吞掉 IllegalArgumentException 的 ViewPager
 */
public class MyHackyViewPager extends ViewPager {
    private static final String TAG = "MyHackyViewPager";

    public MyHackyViewPager(Context context) {
        super(context);
    }

    public MyHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        Log.i(TAG, "HackyViewPager scrollBy left: " + canScrollHorizontally(-1) +
                " right: " + canScrollHorizontally(1) + " x: " + x + "y: " + y);
    }
}
