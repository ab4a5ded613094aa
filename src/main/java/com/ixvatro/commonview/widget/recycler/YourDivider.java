/*
 * Reserves space after each list item and paints a filled rectangle in it. getItemOffsets and
 * onDraw both ask skip, so an item gets both the space and the line or neither. skip also answers
 * true when there is no adapter or the position is out of range, such as NO_POSITION (-1) for a
 * view being removed. Builder gathers orientation, colour, thickness and the optional per-row
 * veto, and build copies them into the final fields.
 */
package com.ixvatro.commonview.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid line of a given colour and height (px) after each item of a linear list. Orientation 1 is
 * vertical (a line under each row), 0 horizontal (a line right of each item). A row for which
 * OnNoDividerConfig answers true gets no line and no space.
 */
public class YourDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final Paint paint = new Paint();
    private final OnNoDividerConfig noDividerConfig;

    private YourDivider(Builder builder) {
        orientation = builder.orientation;
        height = builder.height;
        noDividerConfig = builder.noDividerConfig;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The veto receives the item's view type and the orientation, so a config can exclude whole
     * row types such as headers.
     */
    private boolean skip(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return true;
        }
        return noDividerConfig != null && noDividerConfig.OnNoDivider(parent, adapter, position,
                adapter.getItemViewType(position), orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skip(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            // Vertical lists get a bottom inset of height px; any other orientation value gets a
            // right inset.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Follows the bottom margin and translationY, so the line moves with an animating
                // item. Example: bottom 100, margin 8, translation 0 and height 1 draw from y 108
                // to 109.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its padding, not just the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // The vertical strip spans only the child's own top to bottom.
                c.drawRect(left, child.getTop(), left + height, child.getBottom(), paint);
            }
        }
    }

    public interface OnNoDividerConfig {
        boolean OnNoDivider(RecyclerView recyclerView, RecyclerView.Adapter adapter, int position, int viewItemType, int direction);
    }

    public static class Builder {
        private final int orientation;
        /**
         * Defaults used when setColor or setHeight is not called: light grey, 1 px.
         */
        private int color = Color.LTGRAY;
        private int height = 1;
        private OnNoDividerConfig noDividerConfig;

        public Builder(Context context, int orientation) {
            this.orientation = orientation;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setNoDividerConfig(OnNoDividerConfig config) {
            this.noDividerConfig = config;
            return this;
        }

        public YourDivider build() {
            return new YourDivider(this);
        }
    }
}
