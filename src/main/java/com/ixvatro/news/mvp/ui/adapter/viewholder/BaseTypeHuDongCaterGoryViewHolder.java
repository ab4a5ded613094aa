/*
 * Shows a category name row for a NewsData item; tapping it opens the route "/news/channle/news"
 * through RouterHelper with a Bundle carrying the category name and id.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.router.RouterHelper;

/**
 * 互动分类
 */
public class BaseTypeHuDongCaterGoryViewHolder extends BaseViewHolder<NewsData> {

    public static final int LAYOUT_ID = R.layout.news_item_hudong_category;

    private TextView mCategoryName;

    public static BaseTypeHuDongCaterGoryViewHolder newInstance(Context context, ViewGroup parent) {
        return new BaseTypeHuDongCaterGoryViewHolder(getLayoutView(context, parent, LAYOUT_ID));
    }

    private BaseTypeHuDongCaterGoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View view) {
        mCategoryName = (TextView) findViewById(R.id.categoryName);
    }

    @Override
    public void setView(final NewsData newsData, int pos, final Context context) {
        mCategoryName.setText(newsData.getCategoryName());

        // Each bind installs a new listener capturing this bind's newsData, replacing the previous
        // one, so a reused holder opens the category it now shows.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // The keys "categoryName" and "categoryId" must match what the opened route reads
                // from its bundle.
                bundle.putString("categoryName",newsData.getCategoryName());
                bundle.putString("categoryId", newsData.getCategoryId());

                RouterHelper.open(context, "/news/channle/news", bundle);
            }
        });
    }
}
