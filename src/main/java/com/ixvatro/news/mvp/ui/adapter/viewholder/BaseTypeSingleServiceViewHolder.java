/*
 * Binds a single query row whose display does not depend on the bound item: setView only shows or
 * hides the tip view according to a flag set beforehand through setShowTips.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.SearchItem;

/**
 * 单查询
 */

public class BaseTypeSingleServiceViewHolder extends BaseViewHolder<SearchItem> {
    public static final String VIEW_TYPE="BaseTypeSingleServiceViewHolder";
    public static final int LAYOUT_ID = R.layout.news_item_single_service;

    private TextView mTitle,cTitle;
    /**
     * Defaults to false, so the tip view stays hidden unless setShowTips(true) is called before
     * the bind.
     */
    private boolean showTips = false;

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public BaseTypeSingleServiceViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeSingleServiceViewHolder newInstance(Context context) {
        return new BaseTypeSingleServiceViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mTitle = findViewById(R.id.title);
        cTitle = findViewById(R.id.cTitle);
    }

    @Override
    public void setView(SearchItem searchItem, int position, Context context) {
        // Both branches set visibility so a recycled holder never keeps the tip state of its
        // previous bind; searchItem and position play no part.
        if (showTips)
            cTitle.setVisibility(View.VISIBLE);
        else
            cTitle.setVisibility(View.GONE);
    }
}
