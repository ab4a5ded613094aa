/*
 * Loads pages of an article's comments for the list screen. getCommentList asks the model for a
 * page bound to the view's lifecycle, then routes the result to the view's first-page or next-page
 * callback depending on the cursor it was called with. A failed request ends loading and shows a
 * network error text from the app's resources.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.mvp.contract.CommentListContract;
import com.ixvatro.commonsdk.http.RxObserver;

import javax.inject.Inject;

@ActivityScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public CommentListPresenter(CommentListContract.Model model, CommentListContract.View rootView) {
        super(model, rootView);
    }

    /** An empty maxId asks the first page, any other the page after it. */
    public void getCommentList(String sysCode, String articleId, final String maxId) {
        mModel.getCommentList(sysCode, articleId, maxId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult result) {
                        // maxId is the captured argument, not read from the result: "" or null
                        // goes to onCommentListResult, while a cursor such as "abc" goes to
                        // onCommentListMoreResult.
                        if (TextUtils.isEmpty(maxId)) {
                            mRootView.onCommentListResult(result);
                        } else {
                            mRootView.onCommentListMoreResult(result);
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        // This relies on the factory having set the field-injected mApplication
                        // after construction; the error code itself is dropped.
                        mRootView.showMessage(mApplication.getString(R.string.net_error_message));
                    }
                });
    }
}
