/*
 * Drives the comment-writing screen: submitComment asks the model to post, binds the request to
 * the view's lifecycle, and reports back through the view's single result callback. Both the
 * success and the error path end the loading state before handing the view its answer.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.comment.bean.CommentSubmitData;
import com.ixvatro.comment.mvp.contract.CommentEditContract;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonsdk.http.RxObserver;

import javax.inject.Inject;

@ActivityScope
public class CommentEditPresenter extends BasePresenter<CommentEditContract.Model, CommentEditContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public CommentEditPresenter(CommentEditContract.Model model, CommentEditContract.View rootView) {
        super(model, rootView);
    }

    /** Sends the comment; a failed request reaches the view as a null result. */
    public void submitComment(CommentSubmitData data) {
        // Binding through RxLifecycleUtils ties the subscription to the view's lifecycle, so the
        // request is dropped once that lifecycle ends instead of calling into a finished view.
        mModel.submitComment(data).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.hideLoading();
                        mRootView.onSubmitCommentResult(result);
                    }

                    @Override
                    public void onError(int code) {
                        // The int error code is not passed on, so the view sees only null and
                        // cannot tell one kind of failure from another.
                        mRootView.hideLoading();
                        mRootView.onSubmitCommentResult(null);
                    }
                });
    }
}
