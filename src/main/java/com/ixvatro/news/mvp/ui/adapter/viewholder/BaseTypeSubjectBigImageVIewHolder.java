/*
 * Shows a news item as a card with a title and one wide image whose height is a third of the
 * available width. initView sizes the image view once from the screen width minus the left-padding
 * dimension on both sides. setView sets the title through AdapterUtils and loads the first image
 * at that same computed size. It also makes the whole row open the bound item through
 * NewsOpenHelper.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.ViewUtil;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.common.NewsOpenHelper;
import com.ixvatro.news.manager.AdapterUtils;

public class BaseTypeSubjectBigImageVIewHolder extends BaseViewHolder<NewsData> {

    public static final int LAYOUT_ID = R.layout.news_item_suject_big_image;
    /**
     * Height-to-width ratio of the image. With a 1080 px screen and 30 px padding, width is 1080 -
     * 60 = 1020 and height is (int)(1020 * 0.333…) = 340.
     */
    public static final float SCALE = 0.3333333333333333f;
    ImageView img;
    TextView tvTitle;
    TextView tvDate;
    TextView tvTag;

    public BaseTypeSubjectBigImageVIewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeSubjectBigImageVIewHolder newInstance(Context context) {
        return new BaseTypeSubjectBigImageVIewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View itemView) {
        img = itemView.findViewById(R.id.img);
        tvTitle = itemView.findViewById(R.id.title);
        tvDate = itemView.findViewById(R.id.date);
        int width = (int) (DeviceParameter.getScreenWidth(itemView.getContext()) - itemView.getContext().getResources().getDimension(R.dimen.news_list_news_padding_left) * 2);
        int height = (int) (width * SCALE);
        // setView recomputes the same width and height, so the image request matches the size
        // given to the view here.
        ViewUtil.setViewSize(img, -1, height);

    }

    @Override
    public void setView(NewsData model, int position, final Context context) {

        // isFromHtml tells AdapterUtils whether the list title holds markup to be parsed.
        AdapterUtils.setTagAndTitle(context, tvTitle, model.getListTitle(), model.isFromHtml());

        // The url stays empty when images is null or empty; only the first image is ever used.
        String url = "";
        if (model.getImages() != null && model.getImages().size() > 0) {
            url = model.getImages().get(0);
        }

        int with = (int) (DeviceParameter.getScreenWidth(context) - context.getResources().getDimension(R.dimen.news_list_news_padding_left) * 2);
        int hiegh = (int) (with * SCALE);
        ImageUtils.loadImage(context, img, url, with,hiegh, R.drawable.pic_default, isOnlyWifi);
        // The listener is set again on every bind, so a recycled row opens the model it currently
        // shows, not an earlier one.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, model);
            }
        });
    }
}
