/*
 * Cycling banner of service items that shows only an image per page. Each position inflates a page
 * whose image comes from the item's icon URL, sized to screen width by width times scale, with a
 * default placeholder. Pages are cached by position until setData clears the cache and passes the
 * list to CycleViewPager.
 */
package com.ixvatro.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.imgaEngine.ImageParams;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.ixvatro.commonview.widget.cycle.CycleViewPager;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.ServiceItem;

import java.util.HashMap;
import java.util.List;

public class ServiceCyclerViewPager extends CycleViewPager<ServiceItem> {

    /**
     * Height-to-width ratio; at the default 2/3, a width of 720 gives a height of 480.
     */
    private float scale = 0.6666667f;
    private HashMap<Integer, View> viewHashMap = new HashMap<Integer, View>();

    public ServiceCyclerViewPager(Context context) {
        super( context );
        initView();
    }

    public ServiceCyclerViewPager(Context context, AttributeSet attrs) {
        super( context, attrs );
        initView();
    }

    public ServiceCyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        initView();
    }

    @Override
    public View getAdapterItemView(int itemPot, ServiceItem serviceItem, Context ctx) {
        // Cached pages are returned as they are, so the item argument matters only the first time
        // a position is built.
        View viewTemp = viewHashMap.get( itemPot );
        if (viewTemp == null) {
            View view = LayoutInflater.from( ctx ).inflate( R.layout.view_banner_item_service_item, null, false );
            viewHashMap.put(itemPot,view);
            ImageView mImageView = (ImageView) view.findViewById( R.id.view_banner_item_img );
            CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.builder()
                    .imageView(mImageView)
                    .isCrossFade(true)
                    .isOnlyWifi(false);
            int width = (int) DeviceParameter.getScreenWidth( ctx );
            int height = (int) (width * scale);
            // The target width and height go both into the URL through ImageParams and into the
            // loader's resize.
            String itemImgUrl = ImageParams.getImageUrl(serviceItem.getIconUrl(),width,height);
            builder.resize( width, height );
            builder.imageView(mImageView);
            builder.url(itemImgUrl);
            builder.placeholder(R.drawable.pic_default);
            MLog.s("getAdapterItemView=url"+ itemImgUrl);
            ImageUtils.loadImage(ctx, builder.build());
            return view;
        }
        return viewTemp;
    }

    @Override
    public void setData(List<ServiceItem> newsItems, ImageCycleViewListener imageCycleViewListener, int time) {
        // Emptied before super.setData so that pages from the previous list are not reused.
        viewHashMap.clear();
        super.setData( newsItems, imageCycleViewListener, time );
    }

    /**
     * 设置比例
     */
    public void setScale(float scale) {
        // Only pages built after this call use the new ratio.
        this.scale = scale;
    }

    private void initView() {
    }
}
