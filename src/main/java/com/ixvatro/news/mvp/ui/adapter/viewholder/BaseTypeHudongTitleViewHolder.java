/*
 * Binds a section title row: setView copies the model's category name into the title view and
 * attaches a click listener whose body does nothing.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;

/**
 * 留言
 * 描述:留言title
 */

public class BaseTypeHudongTitleViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_local_title;
    public static final float scale = 0.33043478260869563f;

    private TextView mTitle;

    public BaseTypeHudongTitleViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeHudongTitleViewHolder newInstance(Context context) {
        return new BaseTypeHudongTitleViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mTitle = findViewById(R.id.title);
    }

    @Override
    public void setView(NewsData model, int position, Context context) {
        // A null or empty category name leaves the title untouched, so a recycled holder keeps the
        // text of its previous bind or the layout's default text.
        if (!TextUtils.isEmpty(model.getCategoryName())) {
            mTitle.setText(model.getCategoryName());
        }


        // Setting any click listener marks the row clickable, but this one runs no action.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
    }

}
