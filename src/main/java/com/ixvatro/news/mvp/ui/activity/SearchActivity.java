/*
 * Runs a keyword search screen with no toolbar: an input box with clear and voice buttons, a
 * recent-search panel, and a paged result list. A keyword can come from the keyboard's search
 * action, a history or hot word tap, or the error retry, and each of these goes through search().
 * That method records the keyword in a history of at most five entries, resets paging and asks the
 * presenter for page 0. The presenter answers through onSearchResult or onSearchMoreResult, both
 * handled by showResult, while the loading and error callbacks drive one shared empty view.
 * History is read from FileCache on start and written back in back(), under a key suffixed by the
 * search type.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.NewsListItemDivider;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.SearchItem;
import com.ixvatro.news.bean.SearchResultAll;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.di.component.DaggerSearchComponent;
import com.ixvatro.news.mvp.contract.SearchContract;
import com.ixvatro.news.mvp.presenter.SearchPresenter;
import com.ixvatro.news.mvp.ui.adapter.NewsListHelper;
import com.ixvatro.news.mvp.ui.adapter.SearchAdapter;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSearchTitleViewHolder;
import com.ixvatro.news.mvp.ui.fragment.BaseNewsFragment;
import com.ixvatro.news.widget.HotWordsView;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through the router path "/news/search"; mPresenter is injected by the Dagger component
 * built in setupActivityComponent.
 */
@Route(path = "/news/search")
public class SearchActivity extends BaseToolBarActivity<SearchPresenter>
        implements SearchContract.View, SimpleRecyclerListener, SearchClicklisnter {
    /**
     * Cache key for recent searches. onCreate appends searchNewsType, so "search_history" with
     * type 1 becomes "search_history1" and each search type keeps its own history.
     */
    public String HISTORY_KEY = "search_history";
    private String searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that HISTORY_KEY and searchNewsType already hold their
        // intent values for any setup the base class runs inside it.
        searchType = getIntent().getStringExtra("key_search_type");
        searchNewsType = getIntent().getIntExtra("search_news_content", 1);
        // Appended once per onCreate; each new activity instance starts again from the field
        // initializer, so the suffix does not pile up.
        HISTORY_KEY += searchNewsType;
        super.onCreate(savedInstanceState);
    }

    private ImageView mDeleteIcon;
    private View mHistoryLay;
    private EditText mEditText;
    private TextView mCancel;

    private SimpleRecyclerView mSearchRecyclerview;
    private SearchAdapter mSearchAdapter;
    private HotWordsView mHotWordView;


    /**
     * Ordered most recent first and capped at five by search(). It is shared by the history panel,
     * the delete callback and the cache write in back().
     */
    private ArrayList<String> currentSearchHistory = new ArrayList<>();
    private boolean hasHotKey = false;
    /**
     * Last searched keyword, reused by load-more paging and by the error retry.
     */
    private String mCurrentKeyword;
    private PDEmptyView pdEmptyView;

    /**
     * Page index sent to the presenter: reset to 0 by search() and incremented by
     * loadMoreDataFromNet().
     */
    private int pageNum = 0;
    private ImageView mBtnVoice;
    private int searchNewsType = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mCancel = findViewById(R.id.cancel);
        mBtnVoice = findViewById(R.id.btnVoice);
        mEditText = findViewById(R.id.editText);
        mSearchRecyclerview = findViewById(R.id.simpleRecyclerView);
        mDeleteIcon = findViewById(R.id.iv_delete);
        mHistoryLay = findViewById(R.id.historyLay);
        mHotWordView = findViewById(R.id.hotWordView);
        // A hot word tap runs the same path as a typed search.
        mHotWordView.setOnClickHotWordView((position, it) -> onClickKeyWord(it));

        // Clears the in-memory history and refreshes the panel; the cache keeps the old list until
        // back() writes this one.
        mHotWordView.findViewById(R.id.his_icon).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                currentSearchHistory.clear();
                showHistory();
            }
        });

        // The adapter starts with no data; results arrive through setNewData and addData in
        // showResult.
        mSearchAdapter = new SearchAdapter(mContext, null, mSearchRecyclerview.getRecyclerView());
        mSearchAdapter.setClicklisnter(this);
        // This activity is the list listener, so scrolling to the end in PULL_FROM_END mode
        // reaches loadMoreDataFromNet. showResult later switches the mode for each page.
        SimpleRecyclerConfig config = new SimpleRecyclerConfig.Builder().listener(this).adapter(mSearchAdapter)
                .mode(SimpleRecyclerMode.PULL_FROM_END).build();
        mSearchRecyclerview.setConfig(config);
        BaseNewsFragment.CusTomListItemDivider listItemDivider = new BaseNewsFragment.CusTomListItemDivider(this, LinearLayoutManager.VERTICAL,
                (int) getResources().getDimension(R.dimen.news_list_news_padding_left));
        listItemDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.default_divider_drawable));
        mSearchRecyclerview.getRecyclerView().addItemDecoration(listItemDivider);
        // One empty view serves the loading, error and no-result states. It starts in loading
        // mode, and hideLoading later switches it to empty mode, which shows the not-found image
        // and text.
        pdEmptyView = PDEmptyView.createView(mContext);
        pdEmptyView.setEmptyResId(R.drawable.ic_no_search);
        pdEmptyView.setEmptyTxt("抱歉，未找到相关内容");
        mSearchAdapter.setEmptyView(pdEmptyView);
        pdEmptyView.setLoadingMode();

        mCancel.setOnClickListener(v -> back());
        mDeleteIcon.setOnClickListener(v -> mEditText.setText(""));

        // Whenever the box gains focus, the results are hidden and the history panel is shown;
        // search() clears focus so that results can stay visible.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showHistory();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space reserved in the layout.
                if (mEditText.getText().toString().length() > 0) {
                    mDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIcon.setVisibility(View.INVISIBLE);
                }
            }
        });

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            /*判断是否是搜索键*/
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mEditText.getText().toString().trim();
                search(key);
                return true;
            }
            return false;
        });
        // Loads the history that back() saved for this search type; a missing or empty cache
        // leaves the list empty.
        ArrayList<String> list = (ArrayList<String>) FileCache.getCache(HISTORY_KEY);
        if (CheckUtils.isNoEmptyList(list)) {
            currentSearchHistory.addAll(list);
        }
        mEditText.requestFocus();
        // Opens the voice dialog through the router, passing a "callBack" entry whose success and
        // failure handlers have empty bodies.
        mBtnVoice.setOnClickListener(v -> {
            Map<String, Object> parms = new HashMap<>();
            RouterDataCallBack routerDataCallBack = new RouterDataCallBack() {
                @Override
                public void onFailed(String message) {
                }

                @Override
                public void onSuccess(Object data) {
                }
            };
            parms.put("callBack", routerDataCallBack);
            RouterDataManager.<Map<String, Object>>doVoiceMethod(mContext, "showDialog", parms);
        });
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // Raises the soft keyboard for the focused box on entry.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, 0);
        // Only type 1, which is also the default when the extra is missing, keeps the tips layout
        // visible.
        if (searchNewsType != 1) {
            findViewById(R.id.tipsLay).setVisibility(View.GONE);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        RouterDataManager.<Map<String, Object>>doVideoMethod(mContext, "pauseVideoList", null);

    }

    @Override
    public boolean useToolBar() {
        return false;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Error path: the list is made visible so that its empty view appears in error mode, and
        // the refresh action retries the whole search for mCurrentKeyword from page 0.
        mSearchRecyclerview.setVisibility(View.VISIBLE);
        pdEmptyView.setErrorMode();
        pdEmptyView.setOnRefreshListener(v -> search(mCurrentKeyword));
    }

    @Override
    public void refreshDataFromNet() {

    }

    @Override
    public void loadMoreDataFromNet() {
        // pageNum is incremented before the request, so the first load-more after a search asks
        // for page 1.
        if (mPresenter != null) {
            pageNum++;
            mPresenter.getSearch(mCurrentKeyword, pageNum, searchNewsType);
        }
    }


    @Override
    public void onClickNews(NewsData newsData) {

    }

    @Override
    public void onSearchResult(SearchResultAll searchResultAll) {
        showResult(searchResultAll, false);
    }

    @Override
    public void onSearchMoreResult(SearchResultAll searchResultAll) {
        showResult(searchResultAll, true);
    }

    /**
     * Swaps the result list for the history panel; an empty history hides the panel and clears the
     * hot word view.
     */
    private void showHistory() {

        if (currentSearchHistory.size() == 0) {
            mHotWordView.setData(null);
            mHistoryLay.setVisibility(View.GONE);
        } else {
            // Hands HotWordView a separate copy of the list, so later edits to
            // currentSearchHistory do not alter the list it was given.
            ArrayList<String> hotWord = new ArrayList<>();

            for (String entry : currentSearchHistory) {
                hotWord.add(entry);
            }

            MLog.s("showHistory1=" + currentSearchHistory.toString());
            mHotWordView.setData(hotWord);
            mHotWordView.setVisibility(View.VISIBLE);
            mHistoryLay.setVisibility(View.VISIBLE);

        }

        mSearchRecyclerview.setVisibility(View.GONE);
    }


    /**
     * Picks the list mode from pageNum * pageSize < total in the returned search condition. For
     * example, pageNum 1, pageSize 20 and total 45 give 20 < 45, so loading more stays on. With
     * pageNum 3 the product is 60, which disables loading and marks that no more data remains.
     */
    private void showResult(SearchResultAll searchResultAll, boolean isMore) {
        mHistoryLay.setVisibility(View.GONE);
        mSearchRecyclerview.setVisibility(View.VISIBLE);
        if (searchResultAll.getSearchCondition().getPageNum() * searchResultAll.getSearchCondition().getPageSize() < searchResultAll.getTotal()) {
            mSearchRecyclerview.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_END);
        } else {
            mSearchRecyclerview.setRecyclerMode(SimpleRecyclerMode.DISABLED);
        }
        mSearchAdapter.setCurrentKeyWord(mCurrentKeyword);
        // Later pages are appended as they come. Only a non-empty first page gets a "相关新闻" title
        // row, a SearchItem whose view type names the title view holder, placed ahead of the
        // results.
        if (isMore) {
            mSearchAdapter.addData(searchResultAll.getSearchTotal());
        } else if (!searchResultAll.getSearchTotal().isEmpty()) {
            SearchItem searchItem = new SearchItem();
            searchItem.setViewType("BaseTypeSearchTitleViewHolder");
            searchItem.setTitle("相关新闻");
            List<SearchItem> items = new ArrayList<>();
            items.add(searchItem);
            items.addAll(searchResultAll.getSearchTotal());
            Logger.e(items.toString());
            mSearchAdapter.setNewData(items);
        } else {
            // An empty first page is set as is, which leaves the adapter empty so that its empty
            // view shows.
            mSearchAdapter.setNewData(searchResultAll.getSearchTotal());
        }
        // Repeats the paging test above, this time to tell the list whether more data remains.
        boolean loadMore = searchResultAll.getSearchCondition().getPageNum() * searchResultAll.getSearchCondition().getPageSize() < searchResultAll.getTotal();
        mSearchRecyclerview.setNoMoreData(!loadMore);
    }

    /**
     * Every search path ends here. It logs the search event, clears the old results, updates the
     * history and requests page 0.
     */
    private void search(String key) {
        RecommendAnalysisUtils.eventSearch(this, key, "", "");
        mCurrentKeyword = key;
        // Losing focus does not bring back the history panel, because the focus listener reacts
        // only when focus is gained.
        mEditText.clearFocus();
        mSearchAdapter.setNewData(null);
        // Moves a repeated keyword to the front instead of duplicating it; for example,
        // [a,b,c,d,e] searched with c becomes [c,a,b,d,e].
        if (currentSearchHistory.contains(mCurrentKeyword)) {
            currentSearchHistory.remove(mCurrentKeyword);
        }
        currentSearchHistory.add(0, mCurrentKeyword);
        // Caps the history at five entries by dropping the oldest; searching f on [a,b,c,d,e]
        // gives six entries, and index 5 (e) is removed.
        if (currentSearchHistory.size() > 5) {
            currentSearchHistory.remove(5);
        }
        pageNum = 0;
        mPresenter.getSearch(mCurrentKeyword, pageNum, searchNewsType);
        CommonUtils.hideSoftInput(SearchActivity.this);
    }

    @Override
    public void back() {
        // Saves the history under the type-specific key before leaving, whether through the cancel
        // button or any other call to back().
        FileCache.putCache(HISTORY_KEY, currentSearchHistory);
        super.back();
    }

    @Override
    public void onClickDelete(int pos) {
        // Removes the entry by index from the in-memory list; back() saves the change.
        currentSearchHistory.remove(pos);
    }

    @Override
    public void onClickHistory(String history) {
        // Searches first, then puts the text in the box so that it shows what was searched.
        search(history);
        mEditText.setText(history);
    }


    @Override
    public void showLoading() {
        showProgressBar();
        pdEmptyView.setLoadingMode();
    }

    @Override
    public void hideLoading() {
        // Empty mode is set after every load, so an empty adapter shows the not-found message; the
        // list's load-more animation is also ended here.
        pdEmptyView.setEmptyMode();
        hideProgressBar();
        mSearchRecyclerview.loadMoreAnimateComplete();
    }

    @Override
    public void onClickKeyWord(String keyword) {
        search(keyword);
        mEditText.setText(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Divider decoration that draws a line under each row, except where isShowDivider excludes the
     * row's type or the type of the row after it.
     */
    public static class SearchDivider extends NewsListItemDivider {
        private Context mContext;

        public SearchDivider(Context context, int orientation, int offset) {
            super(context, orientation, offset);
            mContext = context;
        }


        @Override
        public void drawVertical(Canvas c, RecyclerView parent) {
            // The canvas is saved and restored around the loop because clipRect changes its clip.
            c.save();
            final int left;
            final int right;
            //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The divider sits at the bottom of the child's decorated bounds and follows its
                // translationY, so it moves with item animations.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();

                int position = parent.getChildAdapterPosition(child);
                int view_type = parent.getAdapter().getItemViewType(position);
                // -1 stands for "no next item" and is what the last row keeps.
                int next_view_type = -1;
                try {
                    if (position < (parent.getAdapter().getItemCount() - 1)) {
                        next_view_type = parent.getAdapter().getItemViewType(position + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isShowDivider(view_type, next_view_type)) {
                    // A positive offSet insets both ends; for example, width 1080 with no padding
                    // and offSet 30 gives a line from 30 to 1050.
                    if (offSet > 0) {
                        mDivider.setBounds(offSet + left, top, right - offSet, bottom);
                    } else {
                        mDivider.setBounds(left, top, right, bottom);
                    }
                    mDivider.draw(c);
                }

            }
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int view_position = parent.getChildAdapterPosition(view);
            int view_type = parent.getAdapter().getItemViewType(view_position);
            int next_view_type = -1;
            try {
                if (view_position < (parent.getAdapter().getItemCount() - 1))
                    next_view_type = parent.getAdapter().getItemViewType(view_position + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MLog.s("list view_type=" + view_type);
            MLog.s("list next_view_type=" + next_view_type);

            // Reserves divider_height below each row that gets a divider so the line drawn in
            // drawVertical has room; other rows get no offset.
            if (isShowDivider(view_type, next_view_type)) {
                outRect.set(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.divider_height));
            } else {
                outRect.set(0, 0, 0, 0);
            }

        }


        /**
         * A divider is shown only if the row is none of the listed types and the next row is not a
         * subject; the search title row is also excluded.
         */
        private boolean isShowDivider(int view_type, int next_view_type) {
            return view_type != 819 &&
                    view_type != 273 &&
                    NewsListHelper.TYPE_SUBJECT != view_type &&  //专题
                    NewsListHelper.TYPE_SUBJECT != next_view_type  //专题
                    && view_type != NewsListHelper.TYPE_WANG_MESSAGE   //网民留言列表
                    && view_type != NewsListHelper.TYPE_SERVICE
                    && NewsListHelper.TYPE_FOCUS!= view_type
                    && BaseTypeSearchTitleViewHolder.LAYOUT_ID != view_type
                    ;
        }
    }
}
