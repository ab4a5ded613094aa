package com.ixvatro.comment.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.comment.bean.CommentListResult;

import io.reactivex.Observable;

public interface MyCommentContract {

    interface View extends IView {
        /** A page of the user's comments; maxId is the cursor it was asked with, empty for the first. */
        void onMyCommentResult(CommentListResult result, String maxId);
    }

    interface Model extends IModel {
        Observable<CommentListResult> getMyComments(String flag, String maxId);
    }
}
