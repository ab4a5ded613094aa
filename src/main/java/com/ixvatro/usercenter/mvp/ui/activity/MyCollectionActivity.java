/*
 * Hosts the user's collection in a ViewPager of CollectNewsFragment pages, paired with a tab
 * strip. Tab selection and page selection each update the other, but the tab strip itself is
 * hidden, so pages change by swiping. No Dagger component is set up; setupActivityComponent is
 * left empty.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.tablayout.CommonTabLayout;
import com.ixvatro.commonview.widget.tablayout.listener.CustomTabEntity;
import com.ixvatro.commonview.widget.tablayout.listener.OnTabSelectListener;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.bean.CollectEntry;
import com.ixvatro.usercenter.mvp.ui.fragment.CollectNewsFragment;

import java.util.ArrayList;

@Route(path = "/usercenter/collection")
public class MyCollectionActivity extends BaseToolBarActivity {


    private ViewPager mVp;
    private CommonTabLayout mTabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTabLayout =findViewById(R.id.tablayout);
        mVp  =findViewById(R.id.viewpager);
        // The tab data holds one entry.
        CollectEntry collectEntry= new CollectEntry("留言板");
        ArrayList<CustomTabEntity> title = new ArrayList<>();
        title.add(collectEntry);
        mTabLayout.setTabData(title);
        // A tab tap moves the pager; onPageSelected then finds the tab already current and skips
        // updating it.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The tabs are hidden but still receive page-selection updates.
        mTabLayout.setVisibility(View.GONE);
        mVp.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The guard avoids re-setting the tab when the change started from a tab tap.
                if(i != mTabLayout.getCurrentTab()){
                    mTabLayout.setCurrentTab(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts with the first tab selected.
        mTabLayout.setCurrentTab(0);
        setSwipeFromEdge(true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * FragmentStatePagerAdapter destroys off-screen fragments and keeps only their saved state.
     */
    private class CollectPagerAdapter extends FragmentStatePagerAdapter {

        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

          // Every position gets a fresh CollectNewsFragment with no position-specific arguments.
          return  CollectNewsFragment.newInstance();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The pager reports two pages.
            return 2;
        }
    }
}
