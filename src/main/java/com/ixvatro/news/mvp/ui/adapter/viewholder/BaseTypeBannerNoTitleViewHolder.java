/*
 * Shows a NewsItem as a banner image with no text, sized to 1/2.5 of the padded screen width,
 * loading the item's first full image path and opening the item through NewsOpenHelper on click.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsOpenHelper;

/**
 * 无标题 banner
 */
public class BaseTypeBannerNoTitleViewHolder extends BaseViewHolder<NewsItem> {

    public static final int LAYOUT_ID = R.layout.news_item_banner_no_title;
    public static final float scale = 1.0f / 2.5f;
    private ImageView mBanner_img;

    public static BaseTypeBannerNoTitleViewHolder newInstance(Context context, ViewGroup parent) {
        return new BaseTypeBannerNoTitleViewHolder(getLayoutView(context, parent, LAYOUT_ID));
    }

    public BaseTypeBannerNoTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View view) {

        mBanner_img = (ImageView) findViewById(R.id.img);

    }

    @Override
    public void setView(final NewsItem newsData, int pos, final Context context) {
        // Example: a 1080 px screen with 30 px side padding gives (1080 - 60) / 2.5 = 408 px of
        // height.
        mBanner_img.getLayoutParams().height = (int) (scale * (DeviceParameter.getScreenWidth(context) - context.getResources().getDimension(R.dimen.news_list_news_padding_left) * 2));
        ImageUtils.loadImage(context, mBanner_img, getImage(newsData), R.drawable.pic_default, isOnlyWifi);

        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, newsData);
            }
        });

    }

    /**
     * Returns the item's first full image path unchanged; the empty initial value is always
     * overwritten.
     */
    public String getImage(NewsItem newsData) {
        String image = "";
        image = newsData.getFirstImageFullPath();
        return image;
    }


}
