/*
 * Pairs the comment-writing screen's view, which receives the submit answer, with a model that
 * posts the comment and emits the server's envelope.
 */
package com.ixvatro.comment.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.comment.bean.CommentSubmitData;
import com.ixvatro.commonbusiness.bean.BaseResult;

import io.reactivex.Observable;

public interface CommentEditContract {

    interface View extends IView {
        /** A null result means the request failed. */
        void onSubmitCommentResult(BaseResult result);
    }

    interface Model extends IModel {
        Observable<BaseResult> submitComment(CommentSubmitData data);
    }
}
