/*
 * Shows a news item as a single full-width image, with no text, at half the available width in
 * height. initView sizes the image view from the screen width minus the left-padding dimension
 * twice. setView loads the first image at that size with the pic_default placeholder and makes the
 * row open the item through NewsOpenHelper.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.ViewUtil;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.common.NewsOpenHelper;

public class BaseTypeSubjectImageViewHolder extends BaseViewHolder<NewsData> {

    public static final int LAYOUT_ID = R.layout.news_item_suject_image;
    /**
     * Height-to-width ratio: an available width of 1020 px gives (int)(1020 * 0.5) = 510 px of
     * height.
     */
    public static final float SCALE = 0.5f;
    ImageView img;

    /**
     * The constructor is private, so holders come only from newInstance, which inflates LAYOUT_ID.
     */
    private BaseTypeSubjectImageViewHolder(View itemView) {
        super(itemView);
    }
    public static BaseTypeSubjectImageViewHolder newInstance(Context context) {
        return new BaseTypeSubjectImageViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View itemView) {
        img = itemView.findViewById(R.id.img);
        int width = (int) (DeviceParameter.getScreenWidth(itemView.getContext()) - itemView.getContext().getResources().getDimension(R.dimen.news_list_news_padding_left) * 2);
        int height = (int) (width * SCALE);
        ViewUtil.setViewSize(img, -1, height);

    }

    @Override
    public void setView(NewsData model, int position, final Context context) {
        // The url remains empty when there are no images; any images after the first are ignored.
        String url = "";
        if (model.getImages() != null && model.getImages().size() > 0) {
            url = model.getImages().get(0);
        }

        // This repeats the initView arithmetic so the requested image size equals the view size.
        int with = (int) (DeviceParameter.getScreenWidth(context) - context.getResources().getDimension(R.dimen.news_list_news_padding_left) * 2);
        int hiegh = (int) (with * SCALE);


        ImageUtils.loadImage(context, img, url,with,hiegh, R.drawable.pic_default, isOnlyWifi);
        // The click listener is rebound each time so a reused row opens the newly bound model.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, model);
            }
        });
    }
}
