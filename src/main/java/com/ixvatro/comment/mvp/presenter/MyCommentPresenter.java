/*
 * Loads pages of the user's comments for the my-comments screen. getMyComments asks the model for
 * a page bound to the view's lifecycle and returns it to the view together with the cursor the
 * request used. A failure ends loading and shows the network error text from the app's resources.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.commonsdk.http.RxObserver;

import javax.inject.Inject;

@FragmentScope
public class MyCommentPresenter extends BasePresenter<MyCommentContract.Model, MyCommentContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public MyCommentPresenter(MyCommentContract.Model model, MyCommentContract.View rootView) {
        super(model, rootView);
    }

    public void getMyComments(String flag, final String maxId) {
        mModel.getMyComments(flag, maxId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult result) {
                        // The request's maxId goes back with the result so the view can tell a
                        // refresh ("") from a next page.
                        mRootView.onMyCommentResult(result, maxId);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mApplication.getString(R.string.net_error_message));
                    }
                });
    }
}
