/*
 * Subclass of SlidingTabLayout that adds nothing; each constructor passes its arguments to the
 * matching parent constructor, so layouts can name this type and get the same strip.
 */
package com.ixvatro.commonview.widget.tablayout.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvatro.commonview.widget.tablayout.SlidingTabLayout;

/**
 * Tab strip of the topic page; it behaves as a SlidingTabLayout.
 */
public class XTabLayout extends SlidingTabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
