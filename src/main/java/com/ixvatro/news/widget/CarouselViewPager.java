/*
 * Banner pager that adds a 10dp gap between pages to the BannerViewPager it extends; both
 * constructors end at the two-argument one, which sets that gap.
 */
package com.ixvatro.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonview.widget.banner.view.BannerViewPager;

/**
 * 轮播ViewPager
 */

public class CarouselViewPager extends BannerViewPager {

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageMargin(DeviceParameter.dip2px(context, 10));
    }
}
