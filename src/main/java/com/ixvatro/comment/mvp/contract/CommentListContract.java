/*
 * Splits the article comment list into a view that takes the first page and later pages through
 * separate callbacks, and a model that fetches one page by cursor.
 */
package com.ixvatro.comment.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.comment.bean.CommentListResult;

import io.reactivex.Observable;

public interface CommentListContract {

    interface View extends IView {
        /** The first page. */
        void onCommentListResult(CommentListResult result);

        /** A page after the first. */
        void onCommentListMoreResult(CommentListResult result);
    }

    interface Model extends IModel {
        Observable<CommentListResult> getCommentList(String sysCode, String articleId, String maxId);
    }
}
