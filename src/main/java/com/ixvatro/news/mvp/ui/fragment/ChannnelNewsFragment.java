/*
 * Shows channel tabs over a ViewPager whose pages are built from a list of TopChannelDataNew
 * passed in through setTabData after initView has run. Each channel gets its own page fragment. A
 * channel with children gets a nested ChannnelNewsFragment. A channel with a redirect URL gets a
 * ChannelWebViewFagment, and any other channel gets a NewsListFragment. Each page change toggles
 * swipe-back on the host activity and asks the router to pause any video list.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonview.base.BaseSwipeBackActivity;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.tablayout.SlidingTabLayout;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.TopChannelDataNew;
import com.ixvatro.router.RouterDataManager;

import java.util.ArrayList;
import java.util.List;

public class ChannnelNewsFragment extends BaseViewFragment {


    private SlidingTabLayout mTab;
    private ViewPager mViewPager;
    private ChannelPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.channel_news;
    }

    @Override
    public void initView(View view) {
        mTab = view.findViewById(R.id.tabLayout);
        mViewPager=view.findViewById(R.id.viewPager);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity. The adapter reports zero pages until setTabData supplies a list.
        mAdapter=new ChannelPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The cast is guarded, so a host that is not a BaseSwipeBackActivity skips addIngoreView
        // for the tab strip.
        if(mContext instanceof BaseSwipeBackActivity){
            ((BaseSwipeBackActivity)mContext).addIngoreView(mTab);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is on only while the first page is selected; moving from page 2 back
                // to page 0 turns it on again.
                if(position==0){
                    if(mContext instanceof BaseSwipeBackActivity){
                        ((BaseSwipeBackActivity) mContext).setSwipeEnabled(true);
                    }
                }else{
                    if(mContext instanceof BaseSwipeBackActivity){
                        ((BaseSwipeBackActivity) mContext).setSwipeEnabled(false);
                    }
                }
                // This runs on every page change, whatever the host is, and passes no extra
                // argument.
                RouterDataManager.doVideoMethod(mContext,"pauseVideoList",null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Must be called after initView, because mAdapter and mTab are created there. The adapter
     * takes the list and refreshes before the tab strip is bound, so the tabs read the new count
     * and titles. Tab 0 is then selected without animation and its look updated.
     */
    public  void setTabData(ArrayList<TopChannelDataNew> channeldata){
        mAdapter.setData(channeldata);
        mAdapter.notifyDataSetChanged();
        mTab.setViewPager(mViewPager);
        mTab.setCurrentTab(0,false);
        mTab.updateTabSelection(0);
    }

    private class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Held by reference and null until setData runs; getCount maps null to zero pages.
         */
        private List<TopChannelDataNew> dataList;

        public ChannelPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public void setData(ArrayList<TopChannelDataNew> channeldata) {
            this.dataList = channeldata;
        }

        public List<TopChannelDataNew> getData(){
          return dataList;
        }

        /**
         * POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged, so a
         * new channel list never keeps fragments from the old one.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Boolean.TRUE.equals treats a null children flag as false. The checks run in order,
            // so a channel that has both children and a redirect URL still gets a nested
            // ChannnelNewsFragment, with its id under the key "id".
            if(Boolean.TRUE.equals(dataList.get(position).getChildrenData())){
                ChannnelNewsFragment channelFragment=new ChannnelNewsFragment();
                Bundle bundle=new Bundle();
                bundle.putString("id",dataList.get(position).getChannelId());
                channelFragment.setArguments(bundle);
                return channelFragment;
            }else if(CheckUtils.isNoEmptyStr(dataList.get(position).getRedirectUrl())){
                ChannelWebViewFagment fagment=new ChannelWebViewFagment();
                Bundle bundle=new Bundle();
                bundle.putString("url",dataList.get(position).getRedirectUrl());
                fagment.setArguments(bundle);
                return fagment;
            }else{
                // This is the fallback for a channel with no children and an empty redirect URL: a
                // news list keyed by "channelId".
                Bundle bundle=new Bundle();
                bundle.putString("channelId",dataList.get(position).getChannelId());
                NewsListFragment fragment = new NewsListFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return dataList.get(position).getChannelName();
        }

        @Override
        public int getCount() {

            return dataList!=null?dataList.size():0 ;
        }
    }
}
