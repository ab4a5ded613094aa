/*
 * Wraps a SmartRefreshLayout and a RecyclerView from one inflated layout and turns a
 * SimpleRecyclerConfig into refresh and load-more settings. setConfig must run first: it binds the
 * adapter, applies the mode and wires the pull listeners, which forward to the config's
 * SimpleRecyclerListener. The caller then reports results through setNoMoreData and the
 * AnimateComplete methods. These end the layout's animations and show or hide a no-more-data
 * footer on the adapter. Load-more is driven by the refresh layout, while the adapter's own
 * load-more is kept off.
 */
package com.ixvatro.commonview.widget.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.R;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.header.HLJHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dagger.internal.Preconditions;

import java.util.List;

import timber.log.Timber;

public class SimpleRecyclerView extends FrameLayout {
    private BaseQuickAdapter mRecycleAdapter;
    private SimpleRecyclerMode mRecyclerMode;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private SimpleRecyclerListener mSimpleRecyclerListener;
    /**
     * Footer that is added to the adapter when there is no more data; it stays null until
     * setConfig runs.
     */
    private View defaultNoMoreDataView;//新的到底item
    /**
     * Read only by setNoMoreData(true); changing it does not remove a footer that is already
     * shown.
     */
    private boolean isShowNoMoreView = true;//是否显示`暂无更多`样式

    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates straight into this FrameLayout, so the views found below are children of this
        // view.
        View inflaterView = LayoutInflater.from(getContext()).inflate(R.layout.comv_simple_recycler_refresh, this);
        mSmartRefreshLayout = inflaterView.findViewById(R.id.comv_simple_recycler_refresh_smart_refresh_layout);
        mRecyclerView = inflaterView.findViewById(R.id.comv_simple_recycler_refresh_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setEnableHeaderTranslationContent(true);
        mSmartRefreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    public void setConfig(SimpleRecyclerConfig config) {
        this.mRecycleAdapter = config.adapter;
        this.mSimpleRecyclerListener = config.listener;
        this.mRecyclerMode = config.mode;
        // Without a custom footer, the default layout is inflated detached from any parent.
        if (config.noMoreDataFooterView == null) {
            this.defaultNoMoreDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_more_data_view, null, false);
        } else {
            this.defaultNoMoreDataView = config.noMoreDataFooterView;
        }
        // Text is applied only when it is non-empty. In that case the footer view, custom or
        // default, must contain a TextView with id footer_layout_text, or this lookup yields null.
        if (!TextUtils.isEmpty(config.noModeDataText)) {
            TextView noMoreDataTextView = defaultNoMoreDataView.findViewById(R.id.footer_layout_text);
            noMoreDataTextView.setText(config.noModeDataText);
        }
        configSmartRefresh();
        configAdapter();
    }

    private void configSmartRefresh() {
        // These creators and the ClassicsFooter strings are static, so each setConfig call changes
        // them for every SmartRefreshLayout instance, not just this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new HLJHeader(context);
            }
        });
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * Has no effect before setConfig, because the footer does not exist yet.
     */
    public void setDefaultNoMoreDataViewColor(int color) {
        if (defaultNoMoreDataView != null)
            defaultNoMoreDataView.setBackgroundColor(color);
    }

    private void configAdapter() {
        // A null adapter in the config fails here; configMode and setNoMoreData also depend on it
        // through getAdapter.
        mRecycleAdapter.bindToRecyclerView(mRecyclerView);
        configMode();
        configListener();
    }

    private void configMode() {
        // Maps each mode to the two refresh-layout flags. Any other value, including null, falls
        // to the last branch and enables both. The adapter's load-more is switched off in every
        // branch.
        if (SimpleRecyclerMode.DISABLED == mRecyclerMode) {
            getSmartRefreshLayout().setEnableRefresh(false);
            getSmartRefreshLayout().setEnableLoadMore(false);
            getAdapter().setEnableLoadMore(false);
        } else if (SimpleRecyclerMode.PULL_FROM_START == mRecyclerMode) {
            getSmartRefreshLayout().setEnableRefresh(true);
            getSmartRefreshLayout().setEnableLoadMore(false);
            getAdapter().setEnableLoadMore(false);
        } else if (SimpleRecyclerMode.PULL_FROM_END == mRecyclerMode) {
            getSmartRefreshLayout().setEnableRefresh(false);
            getSmartRefreshLayout().setEnableLoadMore(true);
            getAdapter().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableRefresh(true);
            getSmartRefreshLayout().setEnableLoadMore(true);
            getAdapter().setEnableLoadMore(false);
        }
    }

    private void configListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Timber.i("%s SimpleRecyclerView onRefresh", getContext().getClass().getSimpleName());
                // A pending load-more is finished first, so the footer stops before new data is
                // requested.
                if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                    mSmartRefreshLayout.finishLoadMore();
                }
                refreshDataFromNet();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Timber.i("%s SimpleRecyclerView onLoadMoreRequested22", getContext().getClass().getSimpleName());
                loadMoreDataFromNet();
            }
        });
    }

    private void refreshDataFromNet() {
        // Without a listener, the request only logs an error; loadMoreDataFromNet below behaves
        // the same way.
        if (mSimpleRecyclerListener != null) {
            mSimpleRecyclerListener.refreshDataFromNet();
        } else {
            Timber.e("SimpleRecyclerView listener is null !");
        }
    }

    private void loadMoreDataFromNet() {
        if (mSimpleRecyclerListener != null) {
            mSimpleRecyclerListener.loadMoreDataFromNet();
        } else {
            Timber.e("SimpleRecyclerView listener is null !");
        }
    }

    /**
     * 设置刷新模式
     *
     * @param recyclerMode mode
     */

    public void setRecyclerMode(SimpleRecyclerMode recyclerMode) {
        // Applies the new mode at once; getAdapter throws if setConfig has not run.
        this.mRecyclerMode = recyclerMode;
        configMode();
    }

    public SimpleRecyclerMode getRecyclerMode() {
        return mRecyclerMode;
    }

    public void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    public void autoRefresh(int delayingTime) {
        mSmartRefreshLayout.autoRefresh(delayingTime);
    }

    public void setNoMoreData(boolean hasNoMoreData) {
        // The footer is removed first so repeated calls do not add it twice.
        getAdapter().removeFooterView(defaultNoMoreDataView);
        // Load-more is turned off only in the modes that had it on. For example, in BOTH, true
        // hides load-more and adds the footer; a later false removes the footer, and configMode
        // turns load-more back on.
        if (hasNoMoreData) {
            if (mRecyclerMode == SimpleRecyclerMode.BOTH) {
                getSmartRefreshLayout().setEnableLoadMore(false);
            } else if (mRecyclerMode == SimpleRecyclerMode.PULL_FROM_END) {
                getSmartRefreshLayout().setEnableLoadMore(false);
            }
            if (isShowNoMoreView) {
                getAdapter().addFooterView(defaultNoMoreDataView);
            }
        } else {
            configMode();
        }
    }

    /**
     * 设置是否显示到底部的样式
     *
     * @param showNoMoreView
     */
    public void setShowNoMoreView(boolean showNoMoreView) {
        isShowNoMoreView = showNoMoreView;
    }

    /**
     * 结束刷新和加载更多的动画
     *
     * @param isSuccess
     */
    private void refreshOrLoadMoreAnimateComplete(boolean isSuccess) {
        // Ends whichever of the two animations is running; each call below does nothing in any
        // other state.
        refreshAnimateComplete();
        loadMoreAnimateComplete();
    }

    public void refreshAnimateComplete() {
        // Acts only while refreshing, so calling it after the refresh has ended does nothing.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
    }


    public void loadMoreAnimateComplete() {
        // Same rule for load-more: only the Loading state is finished.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 返回{@link BaseQuickAdapter}
     */
    public BaseQuickAdapter getAdapter() {
        // Throws a NullPointerException with this message until setConfig has supplied an adapter.
        return Preconditions.checkNotNull(mRecycleAdapter, "SimpleRecyclerView adapter is null !");
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return Preconditions.checkNotNull(mSmartRefreshLayout, "SimpleRecyclerView mSmartRefreshLayout is null !");
    }

    private boolean isEmptyStr(String data) {
        if (TextUtils.isEmpty(data)) {
            return true;
        }
        return false;
    }

    private boolean isEmptyList(List listData) {
        // Null and size zero both count as empty.
        if (listData == null || listData.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 设置回弹动画时长
     *
     * @param reboundDuration
     */
    public void setReboundDuration(int reboundDuration) {
        // Forwards to the refresh layout, where it sets the length of the spinner's rebound
        // animation.
        mSmartRefreshLayout.setReboundDuration(reboundDuration);
    }

    public RecyclerView getRecyclerView() {
        // Has a LinearLayoutManager from construction; the adapter is bound to it in setConfig.
        return mRecyclerView;
    }
}
