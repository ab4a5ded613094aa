/*
 * Hosts the home screen: a header image sized from the screen width, a search box, and channel
 * tabs over a ViewPager. onCreate starts the channel fetch through TopChannelViewModel. When its
 * success flag arrives, setData loads the channel list held by TopChannelManager into the adapter.
 * EventBus events tagged "channel" later rebuild the tabs or move the selection. Each page's
 * fragment is chosen per channel: a web page for a redirect URL, HomeFirstNewsFragment at position
 * 0, and NewsListFragment otherwise.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.tablayout.SlidingTabLayout;
import com.ixvatro.commonview.widget.tablayout.listener.OnSlidingTablistener;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.TopChannelDataNew;
import com.ixvatro.news.bean.TopChannelEvent;
import com.ixvatro.news.manager.TopChannelManager;
import com.ixvatro.news.mvp.ui.activity.ChannelEditActivity;
import com.ixvatro.news.viewmodel.TopChannelViewModel;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/home")
public class HomeFragment extends BaseViewFragment implements View.OnClickListener {




    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private HomePagerAdapter mAdapter;
    private TopChannelViewModel topChannelVm;

    private ImageView mHomeTopImage;
    /**
     * Ratio of the header image height to the screen width, applied in initView.
     */
    public static float SCALE=0.27555555f;
    private View mTop1;

    private ImageView mFloatingImage;

    /**
     * Set to true in initView and to false in onDestroyView.
     */
    public static boolean isCreate =false;
    private SearchView searchView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_channnel_news;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this fragment, so the fetch starts before any view exists.
        // The result is observed in initView.
        topChannelVm = new ViewModelProvider(this).get(TopChannelViewModel.class);
        topChannelVm.fetchTopChannelData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void initView(View view) {
      isCreate=true;
        mTabLayout = view.findViewById(R.id.tabLayout);
        mViewPager = view.findViewById(R.id.viewPager);
        mTop1=view.findViewById(R.id.top1);
        mHomeTopImage= view.findViewById(R.id.homeTopImage);
        mFloatingImage=view.findViewById(R.id.floatingImage);

        //首页顶部图片高度按屏幕宽度比例设置
        ViewGroup.LayoutParams lp=mHomeTopImage.getLayoutParams();
        // For example, a screen 1080 pixels wide gives (int)(1080 * 0.27555555) = 297 pixels.
        lp.height=(int) (DeviceParameter.getScreenWidth(mContext)*SCALE);

        hideStatusBar(mTop1);
        view.findViewById(R.id.search_item);
        searchView = (SearchView) view.findViewById(R.id.search_home);
        searchView.setIconifiedByDefault(false);//设置搜索栏展开
        // Together with clearFocus, this keeps the expanded field from taking focus when the view
        // is set up.
        searchView.setFocusable(false);
        searchView.clearFocus();
       searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
           @Override
           public boolean onQueryTextSubmit(String s) {

           Bundle bundle=new Bundle();
           // Uri.encode percent-escapes the query, so "a b" is sent as "a%20b".
           bundle.putString("url","https://www.province.example/so/s?qt="+Uri.encode(s));
           RouterHelper.open(mContext, "/detail/link",bundle);
               InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
               // 隐藏软键盘
               imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
               // Returning true marks the submit as handled, after the link page has opened and
               // the keyboard is hidden.
               return true;
           }

           @Override
           public boolean onQueryTextChange(String s) {
               return false;
           }
       });


        // The adapter has no pages until setData runs; page fragments belong to this fragment's
        // child manager.
        mAdapter=new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setOnSlidingTablistener(new OnSlidingTablistener() {
            @Override
            public void onTabCreate(int position, View view, TextView textView) {

            }

            @Override
            public void onTabSelect(int position, View view) {

            }

            @Override
            public void onTabUnSelect(int position, View view) {

            }
        });

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed. A
        // false first value does nothing.
        topChannelVm.getGetChannelSuccess().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, String>>() {
            @Override
            public void onChanged(Pair<Boolean, String> booleanStringPair) {
                if(booleanStringPair.getFirst()){
                    setData(0);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The floating image shows only on the first page.
                mFloatingImage.setVisibility(i==0?View.VISIBLE:View.GONE);
                RouterDataManager.doVideoMethod(mContext,"pauseVideoList",null);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only the edit button uses this fragment as its click listener, so onClick does not check
        // which view was clicked.
        view.findViewById(R.id.edit).setOnClickListener(this);
        view.findViewById(R.id.answer).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("url","https://www.province.example/znwd/app/");
                RouterHelper.open(requireActivity(), "/detail/link",bundle);
            }
        });

    }


    /**
     * Type 2 rebuilds the tabs and selects the event's channel, and type 1 rebuilds and selects
     * the first tab. Type 3 only moves the selection, 300 ms later, without rebuilding. Any other
     * type is ignored.
     */
    @Subscriber(tag = "channel")
    public void channel(TopChannelEvent event) {
        int index = 0;
        if (2 == event.getType()) {
            ArrayList<TopChannelDataNew> list = (ArrayList<TopChannelDataNew>) TopChannelManager.INSTANCE.getShowTopChannel();

            // A linear search by channel id; if nothing matches, index stays 0 and the first tab
            // is chosen.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChannelId().equals(event.getTopChannelData().getChannelId())) {
                    index = i;
                    break;
                }
            }
             setData(index);

        }else if (1 == event.getType()) {
            setData(0);
        }else if(3 == event.getType()){
            ArrayList<TopChannelDataNew> list = (ArrayList<TopChannelDataNew>) TopChannelManager.INSTANCE.getShowTopChannel();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChannelId().equals(event.getTopChannelData().getChannelId())) {
                    index = i;
                    break;
                }
            }
            // Copied into a local because index is reassigned in the loop, and the anonymous
            // Runnable can capture only effectively final variables.
            int finalIndex = index;
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.setCurrentTab(finalIndex,false);
                }
            },300);
        }
    }

    /**
     * Reads the channel list from TopChannelManager on every call, so the tabs follow its latest
     * content. A nonzero index is selected 300 ms later through the main handler, while index 0 is
     * selected at once. In both cases the manager's current channel is set immediately.
     */
    private void setData(int index) {
        MLog.s("channerl index="+index);
        ArrayList<TopChannelDataNew> list = (ArrayList<TopChannelDataNew>) TopChannelManager.INSTANCE.getShowTopChannel();
        Logger.e("topchanneldata  "+list.size());
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
        // Bound after notifyDataSetChanged so the tab strip builds its tabs from the new count and
        // titles.
        mTabLayout.setViewPager(mViewPager);
        if (index != 0) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.setCurrentTab(index,false);
                }
            },300);
        }else{
            mTabLayout.setCurrentTab(index,false);
        }
        TopChannelManager.INSTANCE.setCurrentTopChannelData(index);

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 注入依赖
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Opens channel editing with request code 1000 and a slide-in-from-bottom enter animation.
        Intent intent = new Intent(mContext, ChannelEditActivity.class);
        startActivityForResult(intent, 1000);
        getActivity().overridePendingTransition(R.anim.common_in_from_bottom,0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreate=false;
    }

    private class HomePagerAdapter extends FragmentStatePagerAdapter {


        /**
         * Holds the list passed to setData by reference; it is null before the first call.
         */
        private List<TopChannelDataNew> dataList;

        public HomePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        public void setData(ArrayList<TopChannelDataNew> list) {
            this.dataList = list;
        }

        public List<TopChannelDataNew> getData(){
          return dataList;
        }

        /**
         * POSITION_NONE forces every page to be recreated on notifyDataSetChanged, so an edited or
         * reordered channel list never reuses old fragments.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Every page gets the channel name, position and channel id; web pages also get the
            // URL.
            Bundle bundle=new Bundle();
            bundle.putString("channelName",dataList.get(position).getChannelName());
            bundle.putInt("position",position);
            bundle.putString("channelId",dataList.get(position).getChannelId());
            // The redirect check runs before the position check, so a first channel with a
            // redirect URL gets ShengZhengFuWebViewFagment instead of HomeFirstNewsFragment.
            if(CheckUtils.isNoEmptyStr(dataList.get(position).getRedirectUrl())){
                ShengZhengFuWebViewFagment fagment=new ShengZhengFuWebViewFagment();
                bundle.putString("url",dataList.get(position).getRedirectUrl());
                fagment.setArguments(bundle);
                return fagment;
            }else if(position==0){
                 HomeFirstNewsFragment fragment=new HomeFirstNewsFragment();
                 fragment.setArguments(bundle);
                 return fragment;
            }else{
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

            // Zero pages until a list has been set.
            return dataList!=null?dataList.size():0 ;
        }
    }




}
