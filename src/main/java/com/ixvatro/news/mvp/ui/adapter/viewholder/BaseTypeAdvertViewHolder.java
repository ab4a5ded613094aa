/*
 * Binds an advert row: it sizes the banner image to a third of the padded screen width, sets the
 * title, loads the image picked for this screen and opens the advert through AdvertManager on
 * click. For items of type "advert", getTargetImage chooses from the ad's image list the entry
 * whose declared width, parsed from the text before "X" in its description, is closest to the
 * screen width in pixels; any other type gets an empty url.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.Media;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.manager.AdvertManager;

import java.util.List;

public class BaseTypeAdvertViewHolder extends BaseViewHolder<NewsData> {

    public static final int LAYOUT_ID = R.layout.news_item_advert;
    /**
     * Height-to-width ratio of the banner image.
     */
    public static final float scale = 1.0f / 3.0f;

    private TextView mTitle;
    private ImageView mBanner_img;

    public static BaseTypeAdvertViewHolder newInstance(Context context) {
        return new BaseTypeAdvertViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    public BaseTypeAdvertViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View view) {
        mBanner_img = (ImageView) findViewById(R.id.img);
        mTitle = (TextView) findViewById(R.id.title);

    }

    @Override
    public void setView(final NewsData newsData, int pos, final Context context) {
        // Example: a 1080 px screen with 30 px side padding gives (1080 - 60) / 3 = 340 px. The
        // height is set on the existing layout params and takes effect at the next layout pass.
        mBanner_img.getLayoutParams().height = (int) (scale * (DeviceParameter.getScreenWidth(context) - context.getResources().getDimension(R.dimen.news_list_news_padding_left) * 2));
        mTitle.setText(newsData.getListTitle());

        //加载图片
        ImageUtils.loadImage(context, mBanner_img, getImage(context, newsData), R.drawable.pic_default, isOnlyWifi);

        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AdvertManager.jump(context, newsData);
            }
        });
    }

    /**
     * 根据类型区分，图片来源是否做判断
     */
    public String getImage(Context context, NewsData newsData) {
        String adImage = "";
        // Only type "advert" looks up an image; any other type leaves the empty url.
        if (newsData.getType().equals("advert")) {
            adImage = getTargetImage(context, newsData.getAdImages());
        }

        return adImage;
    }

    /**
     * 找到适合本屏幕尺寸的图片
     */
    public String getTargetImage(Context context, List<Media> adImages) {
        try {
            int screenW = DeviceParameter.getIntScreenWidth(context);
            if (CheckUtils.isNoEmptyList(adImages)) {
                // Starts from the first image as the best match; the strict comparison keeps the
                // earliest entry on ties. Example: screen 1080, widths 720, 1080 and 1242 give
                // offsets 360, 0 and 162, so the second image wins.
                Media retImage = adImages.get(0);
                int offset = Math.abs(screenW - getAdw(adImages.get(0)));
                for (Media adImage : adImages) {
                    int currentOffset = Math.abs(screenW - getAdw(adImage));
                    if (currentOffset < offset) {
                        retImage = adImage;
                        offset = currentOffset;
                    }
                }
                return retImage.getImage();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (CheckUtils.isNoEmptyList(adImages)) {
                return adImages.get(0).getImage();
            } else {
                return "";
            }
        }


    }

    private int getAdw(Media adImage) {
        try {
            // A description such as "750X1334" yields 750; a missing or unparseable description
            // counts as 1080.
            return Integer.parseInt(adImage.getDesc().split("X")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return 1080;
        }
    }
}
