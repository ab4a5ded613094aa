/*
 * Binds a search result section header: the title is rendered as HTML, and a divider line appears
 * only under one fixed header title.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.SearchItem;

public class BaseTypeSearchTitleViewHolder extends BaseViewHolder<SearchItem> {
    public static final String VIEW_TYPE="BaseTypeSearchTitleViewHolder";
    public static final int LAYOUT_ID = R.layout.news_item_search_title;

    private TextView mTitle;
    private View mLine;

    public BaseTypeSearchTitleViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeSearchTitleViewHolder newInstance(Context context) {
        return new BaseTypeSearchTitleViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mTitle = findViewById(R.id.title);
        mLine = findViewById(R.id.line);
    }

    @Override
    public void setView(SearchItem searchItem, int position, Context context) {
        // Html.fromHtml turns any markup in the title into styled text, so tags are not shown
        // literally.
        mTitle.setText(Html.fromHtml(searchItem.getTitle()));
        // The comparison uses the raw title string, so a title that wraps the same words in markup
        // would not match, and its line stays hidden.
        if ("相关新闻".equals(searchItem.getTitle())) {
            mLine.setVisibility(View.VISIBLE);
        }
        else {
            mLine.setVisibility(View.GONE);
        }
    }
}
