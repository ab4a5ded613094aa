/*
 * getItemOffsets reserves space after each item and onDraw paints the divider into that space,
 * both picking the direction from the current orientation. Both use the drawable's intrinsic
 * height when vertical and intrinsic width when horizontal, so the painted strip fills exactly the
 * reserved gap.
 */
package com.ixvatro.commonview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable (the theme's list divider until setDrawable) after every item of a linear
 * list: below each row when vertical (orientation 1), right of each item when horizontal (0).
 * offSet, given to the three-argument constructor, is an inset that subclasses apply at both ends.
 */
public class NewsListItemDivider extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Protected so subclasses can draw it; null when the theme has no list divider, and then
     * nothing is reserved or drawn.
     */
    protected Drawable mDivider;
    /**
     * Reused for every child to avoid an allocation per draw.
     */
    protected final Rect mBounds = new Rect();
    protected int offSet;
    private int mOrientation;

    public NewsListItemDivider(Context context, int orientation) {
        // Reads the current theme's android:listDivider drawable.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public NewsListItemDivider(Context context, int orientation, int offSet) {
        this(context, orientation);
        this.offSet = offSet;
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; anything else throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        // setDrawable rejects null, but mDivider can still be null from the theme, which both
        // onDraw and getItemOffsets check.
        if (drawable == null) {
            throw new IllegalArgumentException("drawable is null");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there is nothing laid out to decorate.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // With clipToPadding on, the divider spans only the padded content width; otherwise it
        // spans the full width.
        int left = parent.getClipToPadding() ? parent.getPaddingLeft() : 0;
        int right = parent.getWidth() - (parent.getClipToPadding() ? parent.getPaddingRight() : 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds include this decoration's offsets and the child's margins, so their
            // bottom is the bottom of the reserved gap. Example: a row ending at 200 with a 2 px
            // divider gives a bounds bottom of 202, and the divider is drawn from 200 to 202.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the translation makes the divider follow a row while it animates.
            int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            mDivider.setBounds(left, bottom - mDivider.getIntrinsicHeight(), right, bottom);
            mDivider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getClipToPadding() ? parent.getPaddingTop() : 0;
        int bottom = parent.getHeight() - (parent.getClipToPadding() ? parent.getPaddingBottom() : 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Same as the vertical case, using the right edge and translationX.
            int right = mBounds.right + Math.round(child.getTranslationX());
            mDivider.setBounds(right - mDivider.getIntrinsicWidth(), top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            // Set explicitly because outRect may still hold values from an earlier call.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
