/*
 * Shows a full-screen guide of three image pages in a ViewPager with a circle indicator, then
 * routes to the main screen. Each page is a GuideImageFragment given its position, page count and
 * image resource through arguments. The OnAnimListener callbacks either advance to the next page
 * or open the main screen, and a click also opens it. The indicator hides on the last page.
 * openMainActivity is guarded by isClick, so only the first trigger routes, and the activity
 * finishes only after the router reports success.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonview.base.BaseViewActivity;
import com.ixvatro.main.R;
import com.ixvatro.main.mvp.ui.fragment.GuideImageFragment;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterCallBack;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/app/guide")
public class GuidePageActivity extends BaseViewActivity implements View.OnClickListener, OnAnimListener {
    private ViewPager viewPager;
    private int lastIndex = -1;
    private int currentIndex = 0;
    private MagicIndicator mIndicator;
    /**
     * Set on the first open request and never cleared, so later clicks or animation triggers are
     * ignored.
     */
    private boolean isClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setFullScreen(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.view_pager);
        DeviceParameter.getScreenHeight(mContext);
        DeviceParameter.getScreenWidth(mContext);
        int[] imgs = new int[]{R.drawable.ic_guidance_x_1, R.drawable.ic_guidance_x_2, R.drawable.ic_guidance_x_3};
        // The adapter's page count comes from imgs, so three pages here.
        viewPager.setAdapter(new GuidePageAdapter(getSupportFragmentManager(), imgs));
        //不能从左滑到3时，前两页被销毁的问题
        viewPager.setOffscreenPageLimit(4);
        mIndicator = findViewById(R.id.indicator);
        GuideIndicator indicator = new GuideIndicator(this);

        // The circle count follows the adapter, so it stays in step with imgs.
        indicator.setCircleCount(viewPager.getAdapter().getCount());
        indicator.setCircleColor(getResources().getColor(R.color.theme_color));
        indicator.setNormalColor(Color.parseColor("#ECECEC"));
        mIndicator.setNavigator(indicator);
        // bind makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(mIndicator, viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 hides the indicator. INVISIBLE keeps its layout
                // space, so nothing shifts when it reappears on earlier pages.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    mIndicator.setVisibility(View.INVISIBLE);
                } else {
                    mIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }


    /**
     * The animation's go action and a click both end in openMainActivity, so its isClick guard
     * covers both.
     */
    @Override
    public void onAnimClickGo() {
        openMainActivity();
    }

    @Override
    public void onClick(View v) {
        openMainActivity();
    }


    /**
     * 打开首页
     */
    private void openMainActivity() {
        if (!isClick) {
            isClick = true;
            // The activity finishes only on success; if routing fails, the guide stays on screen.
            RouterHelper.open(mContext, "/app/main", new RouterCallBack() {
                @Override
                public void onRouterSuccess(String s) {
                    GuidePageActivity.this.finish();
                }

                @Override
                public void onRouterFailed(Throwable throwable) {

                }
            });

        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MLog.s("onConfigurationChanged=" + newConfig.toString());
    }

    /**
     * Advances after a page's animation ends: position 0 moves to 1 and 1 moves to 2. At position
     * 2, next is 3, which is not below the count of 3, so the pager stays.
     */
    @Override
    public void onAnimEnd(int position) {
        int next = position + 1;
        if (next < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(next);
        }
    }


    /**
     * Creates a new fragment for each position it is asked for and carries that page's data in
     * arguments.
     */
    class GuidePageAdapter extends FragmentStatePagerAdapter {
        private int[] data;

        public GuidePageAdapter(FragmentManager fm, int[] data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("count", getCount());
            // data[position] holds because the pager asks only for positions below getCount.
            bundle.putInt("imgResId", data[position]);
            GuideImageFragment fragment = new GuideImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return data.length;
        }

    }

}
