/*
 * Binds a mini program card. setView loads the item's first image, sets the title through
 * AdapterUtils, and makes a tap anywhere on the card open the item through NewsOpenHelper. Views
 * are looked up once in initView and reused on every bind.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsOpenHelper;
import com.ixvatro.news.manager.AdapterUtils;

/**
 * 小程序卡片
 */

public class BaseTypeMiniProgramViewHolder extends BaseViewHolder<NewsItem> {
    public ImageView img;
    public TextView tvTitle;
    private View mRl;
    /**
     * The float cast is applied before the division, so the value is 100/490, about 0.204; plain
     * int division would give 0.
     */
    public static final float SCALE = (float) 100 / 490;
    public static final int LAYOUT_ID = R.layout.news_item_mini_program;

    private BaseTypeMiniProgramViewHolder(View view) {
        super(view);
    }

    public static BaseTypeMiniProgramViewHolder newInstance(Context context, ViewGroup parent) {
        return new BaseTypeMiniProgramViewHolder(getLayoutView(context, parent, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        img = findViewById(R.id.img);
        tvTitle = findViewById(R.id.title);
        mRl = findViewById(R.id.fl_container);
    }

    @Override
    public void setView(final NewsItem newsData, int position, final Context context) {
        String firstImageFullPath = newsData.getFirstImageFullPath();

        // The launcher icon serves as the placeholder, and the inherited isOnlyWifi flag is passed
        // through to the image loader.
        ImageUtils.loadImage(context, img, firstImageFullPath,
                R.mipmap.ic_launcher, isOnlyWifi);

        AdapterUtils.setTitle(tvTitle, newsData.getTitle(), false);
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the item captured at this bind, so after recycling the new listener
                // follows the data at the current position.
                NewsOpenHelper.open(context, newsData);
            }
        });
    }
}
