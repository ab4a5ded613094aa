/*
 * Shows one paged list of the user's comments in a recycler that supports both refreshing and
 * loading more. initView reads the flag argument, builds the adapter with article rows on and
 * gives it an empty view in loading state; initData then asks for the first page. Pages come back
 * through onMyCommentResult, where an empty cursor replaces the adapter's data and any other
 * appends, and the next request's cursor is read back from the adapter. hideLoading and
 * showMessage move the empty view to its empty or error state.
 */
package com.ixvatro.comment.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.di.component.DaggerMyCommentComponent;
import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.comment.mvp.presenter.MyCommentPresenter;
import com.ixvatro.comment.mvp.ui.adapter.CommentAdapter;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;

/**
 * One tab of my comments: the user's comments (argument flag "1": the replies to them), each with
 * its article row that opens the article.
 */
public class MyCommentFragment extends BaseViewFragment<MyCommentPresenter> implements MyCommentContract.View, SimpleRecyclerListener {
    private SimpleRecyclerView mList;
    private CommentAdapter mAdapter;
    private PDEmptyView mEmptyView;
    /**
     * Starts as "", so without a "flag" argument the presenter sends an empty flag, which the API
     * reads as the user's own comments.
     */
    private String flag = "";

    public static MyCommentFragment newInstance() {
        return new MyCommentFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMyCommentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initView(View view) {
        // A missing bundle, or a missing or null "flag" entry, keeps the default "".
        if (getArguments() != null && getArguments().getString("flag") != null) {
            flag = getArguments().getString("flag");
        }
        mList = view.findViewById(R.id.commentlist);
        mAdapter = new CommentAdapter(mContext, null, "");
        mAdapter.setShowArticle(true);
        // This fragment is the listener whose refreshDataFromNet and loadMoreDataFromNet fetch the
        // first page and the next one.
        mList.setConfig(new SimpleRecyclerConfig.Builder()
                .mode(SimpleRecyclerMode.BOTH)
                .adapter(mAdapter)
                .listener(this)
                .build());
        mEmptyView = PDEmptyView.createView(mContext);
        mEmptyView.setEmptyResId(R.drawable.ic_no_comment);
        // The empty view starts in loading mode until the first answer or error arrives;
        // hideLoading and showMessage change it later.
        mEmptyView.setLoadingMode();
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshDataFromNet();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void refreshDataFromNet() {
        mPresenter.getMyComments(flag, "");
    }

    @Override
    public void loadMoreDataFromNet() {
        // The cursor is read from the adapter, which was handed each page's paging info in
        // onMyCommentResult.
        mPresenter.getMyComments(flag, mAdapter.getMaxId());
    }

    @Override
    public void onMyCommentResult(CommentListResult result, String maxId) {
        // A result that fails ResultUtil.isOK changes neither the rows nor the no-more state; the
        // presenter still calls hideLoading after it.
        if (ResultUtil.isOK(result)) {
            if (TextUtils.isEmpty(maxId)) {
                mAdapter.setData(result.getData(), result.getPage());
            } else {
                mAdapter.addMoreData(result.getData(), result.getPage());
            }
            // setNoMoreData gets the negation of isMore(), so a page with isMore() true leaves
            // loading more open and one with false closes it.
            mList.setNoMoreData(!result.isMore());
        }
    }

    @Override
    public void hideLoading() {
        // Runs after every answer or error: the empty view leaves loading mode, and both
        // animations are ended because either a refresh or a load-more may have started the
        // request.
        mEmptyView.setEmptyMode();
        mList.refreshAnimateComplete();
        mList.loadMoreAnimateComplete();
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; an error only switches the empty view to its error state.
        mEmptyView.setErrorMode();
    }
}
