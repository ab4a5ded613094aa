/*
 * Hosts one channel screen. It titles the toolbar from the launching intent's "categoryName" extra
 * and, on first creation only, adds one of three fragments into R.id.channelcontainer. Without
 * child categories it shows a news list for the category id, or a web page when a "url" extra is
 * present. With child categories it shows a channel fragment keyed by the client menu id. Pausing
 * the screen also sends a "pauseVideoList" request through the router.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.news.R;
import com.ixvatro.news.mvp.ui.fragment.ChannelWebViewFagment;
import com.ixvatro.news.mvp.ui.fragment.ChannnelNewsFragment;
import com.ixvatro.news.mvp.ui.fragment.NewsListFragment;
import com.ixvatro.router.RouterDataManager;

import java.util.Map;

/**
 * 稿件列表界面
 */
@Route(path = "/news/channle/news")
public class ChannelNewsActivity extends BaseToolBarActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channelnews;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String categoryId = getIntent().getStringExtra("categoryId");
        String cliendMenuNewsId = getIntent().getStringExtra("clientMenuId");
        String title = getIntent().getStringExtra("categoryName");
        boolean isHaveCategoryChild = getIntent().getBooleanExtra("isHaveCategoryChild", false);
        String url = getIntent().getStringExtra("url");
        // Set before the early return so that a recreated screen still gets its title.
        toolBarDelegate.setTitleText(title);
        // On recreation the fragment manager restores the fragment added the first time, so adding
        // another here would stack a duplicate in the container.
        if (savedInstanceState != null) {
            return;
        }
        if (!isHaveCategoryChild) {
            // An empty or missing "url" extra selects the native news list; any non-empty value
            // selects the web view fragment.
            if (TextUtils.isEmpty(url)) {
                NewsListFragment mainNewsListFragment = new NewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelId", categoryId);
                mainNewsListFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.channelcontainer, mainNewsListFragment).commitAllowingStateLoss();
            } else {
                ChannelWebViewFagment channelWebViewFagment = new ChannelWebViewFagment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                channelWebViewFagment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.channelcontainer, channelWebViewFagment).commitAllowingStateLoss();
            }

        } else {
            ChannnelNewsFragment channnelNewsFragment = new ChannnelNewsFragment();
            Bundle bundle = new Bundle();
            // Stored under "id" as a Serializable rather than with putString, although the value
            // is still the "clientMenuId" string.
            bundle.putSerializable("id", cliendMenuNewsId);
            channnelNewsFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.channelcontainer, channnelNewsFragment).commitAllowingStateLoss();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean useToolBar() {
        return true;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent with null parameters after super.onPause, each time the activity pauses.
        RouterDataManager.<Map<String, Object>>doVideoMethod(mContext, "pauseVideoList", null);

    }

    @Override
    public boolean isRound() {
        return true;
    }

    @Override
    public boolean isMaterial() {
        return true;
    }
}
