/*
 * Binds one organization row. It shows the office name with its like count and a trailing arrow,
 * and it hides the bottom divider on the last row. The row count must be given through setSize
 * before binding, or the last-row check cannot match.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;

public class BaseTypeOrgViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_org;

    /**
     * With the default of 0 no position equals size - 1, so the divider stays visible on every row
     * until setSize is called.
     */
    private int size = 0;
    private TextView mOrgName;
    private View mHline;

    public BaseTypeOrgViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeOrgViewHolder newInstance(Context context) {
        return new BaseTypeOrgViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void initView(View view) {
        mOrgName = view.findViewById(R.id.orgName);
        mHline = view.findViewById(R.id.hLine);
    }

    @Override
    public void setView(final NewsData model, int position, Context context) {
        mOrgName.setText(model.getOfficeName() + " 关注" + model.getOfficeLikes() + "  >");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", model.getOfficeId());
            }
        });
        // With size 3, positions 0 and 1 show the divider and position 2 hides it; both branches
        // are set because the holder is recycled.
        if (position == size - 1) {
            mHline.setVisibility(View.GONE);
        } else {
            mHline.setVisibility(View.VISIBLE);
        }
    }

}
