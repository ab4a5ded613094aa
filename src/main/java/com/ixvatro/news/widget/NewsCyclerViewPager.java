/*
 * Cycling banner of news items. For each position it inflates a page showing the item's first
 * image and its title, and hides the title container when the title is empty. The image is sized
 * to the screen width, with a height of width times scale. Built pages are cached by position and
 * reused on later requests, and setData empties the cache before handing the new list to
 * CycleViewPager.
 */
package com.ixvatro.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.ixvatro.commonview.widget.cycle.CycleViewPager;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;

import java.util.HashMap;
import java.util.List;

public class NewsCyclerViewPager extends CycleViewPager<NewsItem> {

    /**
     * Height-to-width ratio of the image; the default 2/3 turns a width of 1080 into a height of
     * 720.
     */
    private float scale = 0.6666667f;

    private HashMap<Integer, View> viewHashMap = new HashMap<Integer, View>();

    public NewsCyclerViewPager(Context context) {
        super(context);
    }

    public NewsCyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsCyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getAdapterItemView(int itemPot, NewsItem newsItem, Context ctx) {
        // A cached page is returned unchanged, so a different item passed for the same position is
        // ignored until setData clears the cache.
        View viewTemp = viewHashMap.get(itemPot);
        if (viewTemp == null) {
            View view = LayoutInflater.from( ctx ).inflate( R.layout.view_banner_item, null, false );
            viewHashMap.put( itemPot, view );
            ImageView mImageView = (ImageView) view.findViewById( R.id.view_banner_item_img );
            TextView itemTag = (TextView) view.findViewById( R.id.view_banner_item_tag );
            TextView itemTitle = view.findViewById( R.id.view_banner_item_title );
            CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.builder()
                    .imageView(mImageView)
                    .isCrossFade( true )
                    .isOnlyWifi(false);
            int width = (int) DeviceParameter.getScreenWidth( ctx );
            int height = (int) (width * scale);
            String itemImgUrl = newsItem.getFirstImageFullPath();
            builder.resize( width, height );
            builder.imageView(  mImageView);
            builder.url(itemImgUrl);
            builder.placeHolderDrawable(ContextCompat.getDrawable(ctx, R.drawable.pic_default_focus_bg));// 占位
            ImageUtils.loadImage(ctx , builder.build());


            itemTag.setVisibility( View.GONE );
            itemTitle.setText( newsItem.getTitle() );
            if (TextUtils.isEmpty( newsItem.getTitle() )) {
                ((ViewGroup)itemTitle.getParent()).setVisibility( View.GONE );
            }else{
                ((ViewGroup)itemTitle.getParent()).setVisibility( View.VISIBLE);
            }
            return view;
        }
        return viewTemp;
    }

    @Override
    public void setData(List<NewsItem> newsItems, ImageCycleViewListener imageCycleViewListener, int time) {
        // Cleared before super.setData so that pages built for the old list are not returned for
        // the new one.
        viewHashMap.clear();
        super.setData( newsItems, imageCycleViewListener, time );
    }

    /**
     * 设置比例
     */
    public void setScale(float scale) {
        // Affects only pages built after the call; cached pages keep the height they were loaded
        // with.
        this.scale = scale;
    }
}
