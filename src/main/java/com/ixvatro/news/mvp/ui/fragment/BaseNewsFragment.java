/*
 * Provides an abstract news list with pull-to-refresh. initView wires a NewsListAdapter, a
 * divider, an optional search header and an empty/loading view into the SimpleRecyclerView, and
 * initData loads cached data before starting a refresh. Refresh and load-more gestures reset or
 * advance the page counter and call the abstract getRefreshData and getMoreData hooks. Results
 * come back through notifyNewsData, which replaces or appends adapter content and turns load-more
 * on or off from the paging totals. Delayed runnables on the shared main handler stop the
 * animations if neither a result nor hideLoading ends them first, and initView must run before any
 * refresh method.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonbusiness.utils.HeaderRecyclerViewHelper;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.NewsListItemDivider;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.snackBar.PSnackBar;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.mvp.ui.adapter.NewsListAdapter;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypePicsViewHolder;
import com.ixvatro.router.RouterHelper;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Subclasses supply the presenter type and the three data hooks; the fragment is itself the
 * recycler listener, so pull gestures arrive at refreshDataFromNet and loadMoreDataFromNet.
 */
public abstract class BaseNewsFragment<P extends BasePresenter> extends BaseViewFragment<P> implements SimpleRecyclerListener {


    private NewsListAdapter adapter;

    public SimpleRecyclerView simpleRecyclerView;
    public RecyclerView mRecyclerView;

    /**
     * Set by loadMoreDataFromNet and cleared by refreshDataFromNet; notifyNewsData reads it to
     * choose between appending and replacing the list.
     */
    private boolean isLoadMore = false;

    /**
     * Kept in step by both setUserVisibleHint and onHiddenChanged; showMessage shows a toast or
     * snackbar only while this is true.
     */
    private boolean isFragmentVisible = false;

    private boolean isShowFooter = true;

    public View mSearchLay;

    /**
     * One-based page index: reset to 1 on refresh and incremented before each load-more, so the
     * first load-more asks for page 2.
     */
    private int page = 1;

    /**
     * Created only when setCustomEmptyLayout returns 0; with a custom empty layout it stays null
     * and the show*View methods do nothing.
     */
    protected PDEmptyView mPDEmptyView;

    /**
     * Fallback that ends the refresh animation, posted by refreshDataFromNet with
     * getFinishAnimTime's delay and cancelled by hideLoading; the null check covers a run after
     * the view is gone.
     */
    Runnable finishAnim = new Runnable() {
        public void run() {
            if (simpleRecyclerView != null) {
                simpleRecyclerView.refreshAnimateComplete();
            }
        }
    };
    /**
     * Same fallback for the load-more animation, posted with a fixed ten-second delay.
     */
    Runnable loadMoreAnim = new Runnable() {
        public void run() {
            if (simpleRecyclerView != null) {
                simpleRecyclerView.loadMoreAnimateComplete();
            }
        }
    };

    private SearchView searchView;
    private int searchNewsType = 0;

    public HeaderRecyclerViewHelper helper;


    /**
     * Reserves and draws a bottom divider under every row except rows of two specific adapter view
     * types, which get neither space nor a line.
     */
    public static class CusTomListItemDivider extends NewsListItemDivider {
        private Context mContext;

        public CusTomListItemDivider(Context context, int orientation, int drawableID) {
            super(context, orientation, drawableID);
            mContext = context;
        }

        @Override
        public void drawVertical(Canvas canvas, RecyclerView parent) {
            // Save and restore bracket the loop so the padding clip does not carry into later
            // drawing on this canvas.
            canvas.save();
            final int left;
            final int right;
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The line sits at the bottom of the child's decorated bounds, shifted by
                // translationY so it follows items while they animate; its height is the
                // drawable's intrinsic height.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                int itemPosition = parent.getChildAdapterPosition(child);
                int view_type = parent.getAdapter().getItemViewType(itemPosition);
                // Stays -1 for the last item; the lookup is wrapped so an exception from the
                // adapter is logged instead of stopping the loop.
                int next_view_type = -1;
                try {
                    if (itemPosition < parent.getAdapter().getItemCount() - 1) {
                        next_view_type = parent.getAdapter().getItemViewType(itemPosition + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isShowDivider(view_type, next_view_type)) {
                    // The inherited offSet insets both ends when positive; for example, offSet 16
                    // on a 1080-pixel-wide list with no padding draws from 16 to 1064.
                    if (offSet > 0) {
                        mDivider.setBounds(left + offSet, top, right - offSet, bottom);
                    } else {
                        mDivider.setBounds(left, top, right, bottom);
                    }
                    mDivider.draw(canvas);
                }
            }
            canvas.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            int view_type = parent.getAdapter().getItemViewType(itemPosition);
            int next_view_type = -1;
            try {
                if (itemPosition < parent.getAdapter().getItemCount() - 1) {
                    next_view_type = parent.getAdapter().getItemViewType(itemPosition + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MLog.s("list view_type=" + view_type);
            MLog.s("list next_view_type=" + next_view_type);
            if (isShowDivider(view_type, next_view_type)) {
                outRect.set(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.divider_height));
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        /**
         * Only the current row's type decides: 819 and 273 give false, and every other type gives
         * true.
         */
        private boolean isShowDivider(int type, int nextType) {
            if (type == 819) {
                return false;
            } else if (type == 273) {
                return false;
            }
            return true;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isFragmentVisible = false;
        } else {
            isFragmentVisible = true;
        }
    }

    @Override
    public void initView(View view) {
        simpleRecyclerView = (SimpleRecyclerView) view.findViewById(R.id.news_list);
        mRecyclerView = simpleRecyclerView.getRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getDivider() != null) {
            mRecyclerView.addItemDecoration(getDivider());
        }

        adapter = new NewsListAdapter(getContext());
        // A nonzero layout id replaces the default empty view; the default starts in loading mode
        // until a result or an error switches it.
        if (setCustomEmptyLayout() != 0) {
            adapter.setEmptyView(setCustomEmptyLayout());
        } else {
            mPDEmptyView = PDEmptyView.createView(mContext);
            mPDEmptyView.setEmptyResId(R.drawable.ic_no_news);
            mPDEmptyView.setErrorResId(R.drawable.ic_load_fail);
            mPDEmptyView.setLoadingMode();
            adapter.setEmptyView(mPDEmptyView);
        }
        setSearchView();
        View headerView = getHeaderView();
        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }

        SimpleRecyclerConfig config = new SimpleRecyclerConfig.Builder()
                .adapter(adapter)
                .listener(this)
                .mode(SimpleRecyclerMode.PULL_FROM_START)
                .build();

        simpleRecyclerView.setConfig(config);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getCacheData();
        onFragmentRefresh();
    }

    /**
     * initView calls this twice and adds the second instance; an override returning null leaves
     * the list without a divider.
     */
    protected RecyclerView.ItemDecoration getDivider() {
        CusTomListItemDivider dividerItemDecoration = new CusTomListItemDivider(getContext(), NewsListItemDivider.VERTICAL
                , (int) getResources().getDimension(R.dimen.news_list_news_padding_left));
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_divider_drawable));
        return dividerItemDecoration;
    }

    private void setSearchView() {
        // The search header is added only when the arguments carry showSearch set to true; without
        // arguments it stays off.
        boolean showSearch = false;
        if (getArguments() != null) {
            showSearch = getArguments().getBoolean("showSearch", false);
        }

        if (showSearch) {
            addSearchView();
        }
    }


    /**
     * Needs the adapter and both recycler fields from initView, and non-null arguments, which are
     * read here without a check. The header is placed under HeaderRecyclerViewHelper so it can
     * later be scrolled by smoothTop.
     */
    public View addSearchView() {
        mSearchLay = LayoutInflater.from(mContext).inflate(R.layout.news_search_header, null, false);
        searchNewsType = getArguments().getInt("search_news_content", 1);
        searchView = mSearchLay.findViewById(R.id.search_home);
        // Expanded but unfocused, so the field neither takes focus nor raises the keyboard when
        // the list opens.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.portal.example/so/s?qt=" + Uri.encode(query));
                RouterHelper.open(mContext, "/detail/link", bundle);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        setHeaderAndEmpty(true);
        helper = new HeaderRecyclerViewHelper(mSearchLay, mRecyclerView, simpleRecyclerView);
        helper.addHelper();
        adapter.addHeaderView(mSearchLay);


        return mSearchLay;

    }

    public void setSearchNewsType(int searchNewsType) {
        this.searchNewsType = searchNewsType;
    }


    /**
     * Scrolls to the top, then either requests data directly or starts the pull animation, which
     * reaches refreshDataFromNet through the listener. In DISABLED or PULL_FROM_END mode there is
     * no start-side pull, so data is requested directly.
     */
    public void onFragmentRefresh() {
        mRecyclerView.smoothScrollToPosition(0);
        if (simpleRecyclerView.getRecyclerMode() == SimpleRecyclerMode.DISABLED
                || simpleRecyclerView.getRecyclerMode() == SimpleRecyclerMode.PULL_FROM_END) {
            refreshDataFromNet();
        } else {
            simpleRecyclerView.autoRefresh(300);
        }

    }

    public void onRefreshView() {

    }

    /**
     * More pages exist while page times rows is below total. For example, page 2 with 20 rows and
     * a total of 55 gives 40, so load-more is enabled; page 3 gives 60, so only pull-to-refresh
     * stays and no-more-data is set.
     */
    public void notifyNewsData(NewsResult result) {
        // Two seconds after results arrive, the header scrolls back to the top via smoothTop,
        // unless a new refresh cancels it first.
        if (helper != null && isSmoolthable) {
            MainHandler.getInstance().postDelayed(mSmoolth,2000);
        }
        // A static flag shared with the picture view holders, raised while the adapter rebinds and
        // lowered one second later.
        BaseTypePicsViewHolder.IS_REFRESH = true;
        if (result.getPage() * result.getRows() < result.getTotal()) {
            simpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.BOTH);
            simpleRecyclerView.setNoMoreData(false);
        } else {
            simpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_START);
            simpleRecyclerView.setNoMoreData(true);
        }
        if (isLoadMore) {
            adapter.addMoreData(result);
        } else {
            adapter.setNewsGroups(result);
        }
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseTypePicsViewHolder.IS_REFRESH = false;
            }
        }, 1000);
    }

    @Override
    public void refreshDataFromNet() {
        MLog.s("refreshDataFromNet+" + System.currentTimeMillis());
        if (helper != null && isSmoolthable) {
            MainHandler.getInstance().removeCallbacks(mSmoolth);
        }

        // Removing before posting keeps a single pending fallback, so an older post cannot end a
        // newer refresh's animation early.
        MainHandler.getInstance().removeCallbacks(finishAnim);
        MainHandler.getInstance().postDelayed(finishAnim, getFinishAnimTime());

        isLoadMore = false;
        page = 1;
        showLoadingView();
        if (!NetworkUtils.isNetConnected(mContext)) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRefreshData();
                }
            }, 1000);
        } else {
            getRefreshData();
        }
    }

    @Override
    public void loadMoreDataFromNet() {
        isLoadMore = true;
        page++;
        MainHandler.getInstance().removeCallbacks(loadMoreAnim);
        MainHandler.getInstance().postDelayed(loadMoreAnim, 10000);
        getMoreData(page);
    }

    /**
     * Ends both animations at once and cancels their fallbacks so they do not fire later, and
     * switches the default empty view to empty mode.
     */
    public void hideLoading() {
        showEmptyView();
        MainHandler.getInstance().removeCallbacks(finishAnim);
        MainHandler.getInstance().removeCallbacks(loadMoreAnim);
        simpleRecyclerView.refreshAnimateComplete();
        simpleRecyclerView.loadMoreAnimateComplete();

    }

    public void showLoading() {
    }

    /**
     * The message text is not shown. With no items, the error view with a retry appears. Otherwise
     * a generic network-error text is shown only while visible: a toast by default, or a snackbar
     * when isToasStyle is overridden to return false.
     */
    public void showMessage(String message) {
        if (adapter.getNewsGroups().size() <= 0) {
            showErrorView();
        } else {
            if (isFragmentVisible) {
                if (isToasStyle()) {
                    ToastUtils.showShort(mContext, getString(R.string.net_error_message));
                } else {
                    PSnackBar.make(simpleRecyclerView, getString(R.string.net_error_message), PSnackBar.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void showEmptyView() {

        if (mPDEmptyView != null) {
            mPDEmptyView.setEmptyMode(0);
        }
    }


    public void showLoadingView() {
        if (mPDEmptyView != null) {
            mPDEmptyView.setLoadingMode();
        }
    }

    public void showErrorView() {

        if (mPDEmptyView != null) {
            mPDEmptyView.setErrorMode(0);
            mPDEmptyView.setOnRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry follows the same choice as onFragmentRefresh: it animates a refresh in
                    // modes with a start-side pull and otherwise loads directly.
                    if (simpleRecyclerView.getRecyclerMode() != SimpleRecyclerMode.BOTH && simpleRecyclerView.getRecyclerMode() != SimpleRecyclerMode.PULL_FROM_START) {
                        refreshDataFromNet();
                    } else {
                        simpleRecyclerView.autoRefresh();
                    }
                }
            });
        }

    }

    public void hideErrorView() {
    }

    public boolean isToasStyle() {
        return true;
    }

    /**
     * Default ten-second limit on the refresh animation when no result ends it; subclasses may
     * override it.
     */
    protected int getFinishAnimTime() {
        return 10000;
    }

    protected int setCustomEmptyLayout() {
        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void smoothTop() {
        // Acts only when the first item is visible and no refresh is running, so nothing moves if
        // the user has scrolled down or a pull is in progress.
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
            if (helper != null && simpleRecyclerView.getSmartRefreshLayout().getState() != RefreshState.Refreshing){
                helper.smoothTop();
            }
        }
    }

    Runnable mSmoolth = new Runnable() {
        @Override
        public void run() {
           smoothTop();
        }
    };
    /**
     * When false, notifyNewsData and refreshDataFromNet neither post nor cancel the delayed header
     * scroll.
     */
    boolean isSmoolthable = true;

    public void setSmoolthable(boolean smoolthable){
        isSmoolthable = smoolthable;
    }


    protected void addFooter(View footerView) {
        if (adapter != null) {
            adapter.addFooterView(footerView);
        }
    }

    protected void removeFooter(View footerView) {
        if (adapter != null) {
            adapter.removeFooterView(footerView);
        }
    }


    /**
     * Forwards the adapter's header-and-empty flag; addSearchView turns it on before adding the
     * search header.
     */
    protected void setHeaderAndEmpty(boolean setAsHeader) {
        if (adapter != null) {
            adapter.setHeaderAndEmpty(setAsHeader);
        }
    }

    /**
     * 初始化头部内容
     */
    public View getHeaderView() {
        return null;
    }

    /**
     * 加载更多数据
     *
     * @param page
     */
    public abstract void getMoreData(int page);

    /**
     * 获取缓存数据
     */
    public abstract void getCacheData();

    /**
     * 下拉刷新数据
     */
    public abstract void getRefreshData();


}
