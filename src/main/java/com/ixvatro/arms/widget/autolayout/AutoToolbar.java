/*
 * Wraps the AppCompat Toolbar so that, outside the layout editor preview, the AutoLayoutHelper
 * adjusts children before every measure pass. Children inflated from XML get this class's
 * LayoutParams, which keep Toolbar's own params and add AutoLayoutInfo read from the child's
 * attributes, returned through the AutoLayoutHelper.AutoLayoutParams interface.
 */
package com.ixvatro.arms.widget.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoToolbar extends Toolbar
{
    private AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public AutoToolbar(Context context)
    {
        super(context);
    }

    public AutoToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Adjustment comes first so Toolbar measures children with the adjusted params; in preview
        // they stay as inflated.
        if (!isInEditMode())
        {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoToolbar.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends Toolbar.LayoutParams implements AutoLayoutHelper.AutoLayoutParams
    {
        private AutoLayoutInfo mAutoLayoutInfo;

        /**
         * Both the Toolbar attributes and the AutoLayoutInfo are parsed from the same attribute
         * set.
         */
        public LayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }
        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }

        /**
         * Unlike the XML constructor, these three leave mAutoLayoutInfo null.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }

}
