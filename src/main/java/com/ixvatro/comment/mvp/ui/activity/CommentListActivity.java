/*
 * Shows every comment on one article in a pull-to-load list, with a header holding the article's
 * title, time, source and comment count taken from the launching Intent. initView builds the list,
 * header and empty view; initData fills the header and asks the presenter for the first page. The
 * presenter answers through onCommentListResult for a refresh and onCommentListMoreResult for
 * further pages, and hideLoading ends the spinners. Paging state lives in the adapter, whose
 * stored Page supplies the cursor for the next request. Results from screens opened for result go
 * first to CommentManager, which is given the adapter.
 */
package com.ixvatro.comment.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.di.component.DaggerCommentListComponent;
import com.ixvatro.comment.manager.CommentManager;
import com.ixvatro.comment.mvp.contract.CommentListContract;
import com.ixvatro.comment.mvp.presenter.CommentListPresenter;
import com.ixvatro.comment.mvp.ui.adapter.CommentAdapter;
import com.ixvatro.comment.widget.CommentBottomBar;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.share.ShareParams;

/**
 * 全部评论
 */
@Route(path = "/comment/list")
public class CommentListActivity extends BaseToolBarActivity<CommentListPresenter> implements CommentListContract.View, SimpleRecyclerListener{


    /**
     * Views inside the inflated header, filled once in initData.
     */
    private TextView mTitle,mDate_source,mCount;//评论头部的3个属性
    private SimpleRecyclerView mCommentlist;//评论列表
    private CommentAdapter mAdapter;//上拉下拉加载的适配器
    /**
     * Raw Intent extras; author and source are rewritten in initData to carry their own leading
     * spaces.
     */
    private String sysCode,articleId,categoryId,title,date,source,count,author;
    /**
     * Doubles as the loading, empty and error indicator: it starts in loading mode and is switched
     * by hideLoading and showMessage.
     */
    private PDEmptyView pdEmptyView;    //空布局相关
    private CommentBottomBar mCommentBottomBar;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // sysCode is read here as well as in initData because the adapter and its view holders
        // need it before initData runs.
        sysCode = getIntent().getStringExtra("sysCode");
        mCommentlist = (SimpleRecyclerView) findViewById(R.id.commentlist);
        mCommentBottomBar = (CommentBottomBar) findViewById(R.id.commentBottomBar);
        mAdapter  = new CommentAdapter(this,null,sysCode);
        // PULL_FROM_END means loading happens when the user reaches the end; the no-more-data text
        // appears once setNoMoreData(true) is called.
        SimpleRecyclerConfig config = new SimpleRecyclerConfig.Builder()
                .mode(SimpleRecyclerMode.PULL_FROM_END)
                .noMoreDataText("已显示全部评论")
                .adapter(mAdapter)
                .listener(this)
                .build();
        mCommentlist.setConfig(config);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.comment_header,null);
        mTitle = (TextView) headerView.findViewById(R.id.title);
        mDate_source = (TextView) headerView.findViewById(R.id.date_source);
        mCount = (TextView) headerView.findViewById(R.id.count);
        mAdapter.addHeaderView(headerView);//添加头部
        //空布局相关
        pdEmptyView = PDEmptyView.createView(this);
        pdEmptyView.setEmptyResId(R.drawable.ic_no_comment);
        pdEmptyView.setLoadingMode();
        pdEmptyView.setEmptyTxt("暂无评论，点击下方说两句");
        mAdapter.setEmptyView(pdEmptyView);
        // Keeps the header visible even when the empty view is shown with no comments.
        mAdapter.setHeaderAndEmpty(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        articleId = getIntent().getStringExtra("articleId");
        sysCode = getIntent().getStringExtra("sysCode");
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        source = getIntent().getStringExtra("source");
        count = getIntent().getStringExtra("count");
        author = getIntent().getStringExtra("author");
        mTitle.setText(title);
        // For "ask" the time goes through getAskTime with five spaces before the source; otherwise
        // the UTC time is formatted and source and author follow, each with two leading spaces
        // only if non-empty, so source "A" and no author gives "<time>  A".
        if ("ask".equals(sysCode)){
            mDate_source.setText(TimeUtils.getAskTime(date)+"     "+source);
        }else{
            if (CheckUtils.isEmptyStr(author)){
                author = "";
            }else{
                author = "  "+author;
            }
            if (CheckUtils.isEmptyStr(source)){
                source = "";
            }else{
                source = "  "+source;
            }
            mDate_source.setText(TimeUtils.utc2Local(date,"yyyy-MM-dd HH:mm")+source+author);
        }
        // A count of "0" leaves the count text unset; any other value, such as "12", shows as
        // "(12)".
        if (!"0".equals(count))
        mCount.setText("("+count+")");
        ShareParams shareParms = getIntent().getParcelableExtra("shareParams");
        mCommentBottomBar.setShareParms(shareParms);
        mCommentBottomBar.setData(articleId,categoryId,sysCode);
        // Loads the first page only after the header and bottom bar are filled.
        refreshDataFromNet();
    }
    @Override
    public void showMessage(String message) {
        // The message text is not shown; any message puts the empty view into error mode.
        pdEmptyView.setErrorMode();
    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {
        toolBarDelegate.setTitleText("全部评论");
    }

    @Override
    public void refreshDataFromNet() {
        // If no presenter has been injected, no request is made.
        if (mPresenter != null)
            mPresenter.getCommentList(sysCode,articleId,"");
    }

    @Override
    public void loadMoreDataFromNet() {
       // Passes the next-page cursor from the last stored Page; before any page has arrived this
       // is "", the same value a refresh sends.
       if (mPresenter != null)
           mPresenter.getCommentList(sysCode,articleId,mAdapter.getMaxId());
    }

    @Override
    public void hideLoading() {
        // Moves the empty view from loading to empty mode and stops both the refresh and the
        // load-more animations, whichever one was running.
        pdEmptyView.setEmptyMode();
        mCommentlist.refreshAnimateComplete();
        mCommentlist.loadMoreAnimateComplete();
    }

    @Override
    public void onCommentListResult(CommentListResult commentListResult) {
        // A result that fails ResultUtil.isOK leaves the list and the no-more flag unchanged.
        if (ResultUtil.isOK(commentListResult)){
            // A refresh replaces all items and the stored Page, and can clear a no-more flag left
            // by earlier paging.
            mAdapter.setData(commentListResult.getData(),commentListResult.getPage());
            if(commentListResult.isMore()){
                mCommentlist.setNoMoreData(false);
            } else {
                mCommentlist.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onCommentListMoreResult(CommentListResult commentListResult) {
        if (ResultUtil.isOK(commentListResult)){
            // Appends items and replaces the stored Page; no-more is only ever set here, never
            // cleared.
            mAdapter.addMoreData(commentListResult.getData(),commentListResult.getPage());
            if(!commentListResult.isMore()){
                mCommentlist.setNoMoreData(true);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CommentManager receives every result first, together with the adapter.
        CommentManager.onActivityResult(requestCode,resultCode,data,mAdapter);
        //按返回结果中的路由地址继续跳转
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && data != null){
            String path = data.getStringExtra("path");
            int code = data.getIntExtra("code",0);
            if (!TextUtils.isEmpty(path)){
                int isEdit = path.equals("/comment/edit") ? 1 : 0;
                RouterHelper.openForResult(mContext,path,data.getExtras(),code, RouterHelper.getAnim(isEdit),null);
            }
        }

    }
}
