/*
 * Builds the comment section under a detail page, sends the user to the comment editor or to
 * login, and keeps a local LitePal record of liked comments. phraiseComment calls the server and,
 * on success, saves a CommentPhraise row with flag "1" through savePhriseDB; isPhraise and
 * getPhraiseId read those rows back. comment() opens the editor with request code 2000. The host's
 * activity result for that code should be passed to onActivityResult, which puts the posted
 * comment at the top of the adapter. All methods are static and share no fields.
 */
package com.ixvatro.comment.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.bean.CommentPhraise;
import com.ixvatro.comment.common.CommentApiService;
import com.ixvatro.comment.mvp.ui.adapter.CommentAdapter;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.SaveCallback;

/**
 * 评论管理类
 */
public class CommentManager {

    /**
     * 添加详情底部的评论
     *
     * @param context
     * @param container
     * @param articleId
     * @param sysCode
     * @param onClickListener
     */
    public static void addDetailComment(final Context context, final FrameLayout container, String articleId, final String sysCode, final View.OnClickListener onClickListener) {
        // The list is created in code with wrap_content height inside the given container, and
        // nested scrolling is turned off so the enclosing page handles scrolling.
        final RecyclerView recyclerView = new RecyclerView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params);
        container.addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data and gets its header before it is bound. Rows arrive only
        // when the request below succeeds.
        final CommentAdapter commentAdapter = new CommentAdapter(context,  null, sysCode);
        recyclerView.setNestedScrollingEnabled(false);
        View view = LayoutInflater.from(context).inflate(R.layout.comment_detail_header, null, false);
        commentAdapter.addHeaderView(view);
        commentAdapter.bindToRecyclerView(recyclerView);

        // A 280dp empty view shows the no-comment image while the list has no rows;
        // setHeaderAndEmpty is also set on the adapter.
        PDEmptyView emptyView = PDEmptyView.createView(context);
        emptyView.setEmptyResId(R.drawable.ic_no_comment);
        emptyView.setEmptyMode(0);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceParameter.dip2px(context, 280.0F)));
        commentAdapter.setEmptyView(emptyView);
        commentAdapter.setHeaderAndEmpty(true);

        // One request per call, results delivered on the main thread. onError does nothing, so
        // after a network failure the header and empty view stay as they are.
        Api.getDefault(CommentApiService.class).getCommentList(sysCode, articleId, "5", "")
                .compose(RxSchedulers.io_Main())
                .subscribe(new RxObserver<CommentListResult>() {
                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onNext(CommentListResult resultOperator) {
                        if (ResultUtil.isOK(resultOperator)) {
                            // A footer is added only when at least one comment came back. Its
                            // click goes to the caller's listener, and a null listener makes the
                            // click do nothing.
                            if (resultOperator.getData() != null && resultOperator.getData().size() > 0) {
                                View footer = LayoutInflater.from(context).inflate(R.layout.comment_detail_footer, null, false);
                                commentAdapter.addFooterView(footer);
                                footer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (onClickListener != null) {
                                            onClickListener.onClick(view);
                                        }
                                    }
                                });
                            }
                            // setData runs for every OK result, including an empty or null list.
                            // It also passes the page value from the result.
                            commentAdapter.setData(resultOperator.getData(), resultOperator.getPage());
                        }
                    }
                });
    }

    /**
     * A null replyData means a top-level comment. A reply whose id is empty returns without
     * opening anything. The context is cast to AppCompatActivity, so any other Context type throws
     * ClassCastException.
     */
    public static void comment(Context context, String itemId, String sysCode, String categoryId, String placeHolder, CommentData replyData) {
        if (replyData != null && TextUtils.isEmpty(replyData.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("articleId", itemId);
        bundle.putString("sysCode", sysCode);
        bundle.putString("categoryId", categoryId);
        bundle.putParcelable("commentData", replyData);
        bundle.putString("text", placeHolder);
        bundle.putString("path", "/comment/edit");
        bundle.putInt("code", 2000);
        // Logged-in users go straight to the editor with request code 2000. Otherwise the login
        // route opens with code 1000, carrying the same bundle, which still holds the editor path
        // and code 2000.
        if (isLogin(context)) {
            RouterHelper.openForResult((AppCompatActivity) context, "/comment/edit", bundle, 2000, RouterHelper.getAnim(1), null);
        } else {
            RouterHelper.openForResult((AppCompatActivity) context, "/usercenter/login?anim=1", bundle, 1000, null, null);
        }
    }

    /**
     * 点赞
     */
    public static void phraiseComment(Context context, final String articleId, final String commentId, final int num, final OnPhraiseCallBack callBack) {
        // An empty commentId returns without calling either callback method.
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        // 点赞成功，传记录到本地
        Api.getDefault(CommentApiService.class).phraiseComment(commentId, "1")
                .compose(RxSchedulers.io_Main())
                .subscribe(new RxObserver<BaseResult>() {

                    // A network error calls onFailed and shows a toast. A response that is not OK
                    // calls neither callback method and saves nothing.
                    @Override
                    public void onError(int code) {
                        if (callBack != null) {
                            callBack.onFailed();
                        }
                        ToastUtils.showShort(context, R.string.net_error_message);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (ResultUtil.isOK(baseResult)) {
                            if (callBack != null) {
                                callBack.onSuccess(true);
                            }
                            // The local record is written only after the server accepts the like,
                            // and after the caller has been told.
                            savePhriseDB(articleId, commentId, num);
                        }
                    }
                });
    }

    /**
     * 本地查询该评论是否被点赞
     *
     * @param commentId
     * @return
     */
    public static CommentPhraise isPhraise(String commentId) {
        // Synchronous query that returns the first liked row for this comment, or null when there
        // is none or the id is empty.
        if (TextUtils.isEmpty(commentId)) {
            return null;
        }
        CommentPhraise data = DataSupport.where("commentId = ? and flag = ?", commentId, "1").findFirst(CommentPhraise.class);
        return data;
    }

    /**
     * 判断是否已点赞
     *
     * @param commentId
     * @param callBack
     */
    public static void isPhraise(String commentId, final OnPhraiseCallBack callBack) {
        // With a null callback nothing is queried. An empty id reports false at once, without
        // touching the database.
        if (callBack == null) {
            return;
        }
        if (TextUtils.isEmpty(commentId)) {
            callBack.onSuccess(false);
            return;
        }
        // The query runs asynchronously, and the answer reaches the callback from the listener:
        // true if a flagged row exists.
        DataSupport.where("commentId = ? and flag = ?", commentId, "1").findFirstAsync(CommentPhraise.class).listen(new FindCallback() {
            @Override
            public <T> void onFinish(T t) {
                if (t != null) {
                    callBack.onSuccess(true);
                } else {
                    callBack.onSuccess(false);
                }
            }
        });
    }

    /**
     * 数据库里存在的点赞id集合
     *
     * @return
     */
    public static String getPhraiseId(String articleId) {
        // Joins the comment ids of all liked rows for the article into a bracketed list without
        // quoting. For example, rows with ids 12 and 34 give "[12,34]", and no rows give "[]".
        List<CommentPhraise> data = DataSupport.where("articleId = ? and flag = ?", articleId, "1").find(CommentPhraise.class);
        if (data != null && data.size() > 0) {
            StringBuffer idString = new StringBuffer("[");
            int size = data.size();
            for (int i = 0; i < size; i++) {
                CommentPhraise phraise = data.get(i);
                idString.append(phraise.getCommentId());
                if (i != (size - 1)) {
                    idString.append(",");
                }
            }
            idString.append("]");
            return idString.toString();
        }
        return "[]";
    }

    /**
     * 点赞保存至本地
     *
     * @param articleId
     * @param commentId
     * @param num
     */
    private static void savePhriseDB(String articleId, String commentId, int num) {
        CommentPhraise phraise = new CommentPhraise();
        phraise.setArticleId(articleId);
        phraise.setCommentId(commentId);
        phraise.setFlag("1");
        phraise.setNum(num);
        // The save-or-update is keyed only on commentId, so liking the same comment again
        // overwrites that row's articleId and num instead of adding a duplicate. The success flag
        // is ignored.
        phraise.saveOrUpdateAsync("commentId = ?", commentId).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    private static boolean isLogin(Context context) {
        // Asks the user module through the router. A null answer counts as not logged in, and a
        // non-null answer is cast to boolean.
        Object isLogined = RouterDataManager.doUserMethod(context, "isLogined", null);
        if (isLogined != null) {
            return (boolean) isLogined;
        }
        return false;
    }

    /**
     * 评论回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @param commentAdapter
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, CommentAdapter commentAdapter) {
        // Handles only request code 2000 with RESULT_OK. data must be non-null and carry the new
        // comment as JSON under "data". The comment is appended when the list is empty, and
        // otherwise inserted at index 0 so it shows first.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            String dataJson = data.getStringExtra("data");
            CommentData commentData = new Gson().fromJson(dataJson, CommentData.class);
            if (commentData != null) {
                if (commentAdapter.getData().size() == 0) {
                    commentAdapter.addData(commentData);
                } else {
                    commentAdapter.addData(0, commentData);
                }

            }
        }
    }

    /**
     * Shared by the like request and both like lookups. onSuccess carries the liked state, and
     * onFailed is reached only from a network error in phraiseComment.
     */
    public interface OnPhraiseCallBack {
        void onSuccess(boolean isPhraise);

        void onFailed();
    }
}
