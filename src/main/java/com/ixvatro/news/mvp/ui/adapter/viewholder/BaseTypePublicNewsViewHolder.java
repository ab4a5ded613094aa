/*
 * Binds a public news row. It shows the title, a publish date formatted by
 * TimeUtils.getPublicNewsTime from the item's time string, and a source line taken from the item's
 * memo field. The source view is hidden when the memo is empty, and a tap on the row opens the
 * item through NewsOpenHelper.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsOpenHelper;

public class BaseTypePublicNewsViewHolder extends BaseViewHolder<NewsItem> {
    public static final int LAYOUT_ID = R.layout.news_item_public_news;

    public TextView tvTitle;
    TextView tvDate,tvSource;

    private BaseTypePublicNewsViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypePublicNewsViewHolder newInstance(Context context, ViewGroup parent) {
        return new BaseTypePublicNewsViewHolder(getLayoutView(context, parent, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        tvTitle = findViewById(R.id.title);
        tvDate = findViewById(R.id.date);
        tvSource =  findViewById(R.id.source);

    }

    @Override
    public void setView(final NewsItem newsData, int position, final Context context) {
        String publicTitle = newsData.getTitle();
        // The date text comes only from the formatter; the raw time string is never shown.
        String publicDate = TimeUtils.getPublicNewsTime(newsData.getPublishedTimeStr());
        String publicSource = newsData.getMemo();
        tvTitle.setText(publicTitle);
        // Visibility is set in both branches because the holder is reused: a row with no source
        // must hide a view that an earlier row made visible.
        if(TextUtils.isEmpty(publicSource)){
            tvSource.setText(publicSource);
            tvSource.setVisibility(View.GONE);
        }else {
            tvSource.setText(publicSource);
            tvSource.setVisibility(View.VISIBLE);
        }
        tvDate.setText(publicDate);

        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, newsData);
            }
        });
    }
}
