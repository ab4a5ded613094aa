/*
 * Binds the row that leads to more messages in the interaction list. It inflates the row layout
 * and looks up its image, and on each bind it sets a click on the whole row that opens the
 * province message route through RouterHelper. The row's look comes from the layout alone, not
 * from the bound model.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.router.RouterHelper;

/**
 * 互动
 * 描述:查看更多留言按钮
 */

public class BaseTypeHudongMoreMessageViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_hudong_more_message;

    private ImageView mWantMessage;

    /**
     * Private, so rows can only be built through newInstance, which supplies the view inflated
     * against the parent.
     */
    private BaseTypeHudongMoreMessageViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeHudongMoreMessageViewHolder newInstance(Context context, ViewGroup parent) {
        return new BaseTypeHudongMoreMessageViewHolder(getLayoutView(context, parent, LAYOUT_ID));
    }

    @Override
    public void initView(View itemView) {
        mWantMessage = findViewById(R.id.wantMessage);
    }

    @Override
    public void setView(final NewsData model, int position, final Context context) {


        // A new listener is set on every bind and captures that bind's context, so a recycled
        // holder never keeps the listener from an earlier position.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                RouterHelper.open(context, "/message/province_all");
            }
        });
    }


}
