/*
 * Holds a NewsData row view without finding any child views or binding any data, since both
 * initView and setView leave the inflated view unchanged.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.bean.newback.NewsData;

/**
 * 政务轮播图
 */
public class BaseTypeGovFocusViewHolder extends BaseViewHolder<NewsData> {

    public BaseTypeGovFocusViewHolder(View view) {
        super(view);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setView(NewsData newsData, int pos, Context context) {

    }
}
