/*
 * Gives a RecyclerView grid coordinates for each child, so that a grid layout animation can
 * stagger children by row and column. When an adapter is set and the layout manager is a
 * GridLayoutManager or StaggeredGridLayoutManager, attachLayoutAnimationParameters fills in row,
 * column and counts from the span count. Otherwise the base view's handling is kept.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 支持网格布局动画（GridLayoutAnimationController）的 RecyclerView，
 * 在 GridLayoutManager / StaggeredGridLayoutManager 下按行列计算动画参数。
 */

public class GirdRecyclerView extends RecyclerView {

    public GirdRecyclerView(Context context) {
        super(context);
    }

    public GirdRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GirdRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                   int index, int count) {
        LayoutManager lm = getLayoutManager();

        if (getAdapter() != null && (lm instanceof GridLayoutManager ||
                lm instanceof StaggeredGridLayoutManager)) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // An existing parameters object is reused; a new one is attached only when the child
            // has none.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            int columns;
            if (lm instanceof GridLayoutManager) {
                columns = ((GridLayoutManager) lm).getSpanCount();
            } else {
                columns = ((StaggeredGridLayoutManager) lm).getSpanCount();
            }

            // Positions are counted back from the last child, so the last child lands in the
            // bottom-right cell and a partial row sits at the top. With count 7 and 3 columns,
            // index 6 gets row 2 column 2, index 1 gets row 1 column 0, and index 0 gets row 0
            // column 2.
            final int invertedIndex = count - 1 - index;
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // A partial row counts as a row: count 7 with 3 columns gives 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;

            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            // Other layout managers, or a missing adapter, fall back to the base view's
            // parameters.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
