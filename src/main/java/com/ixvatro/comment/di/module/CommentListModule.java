/*
 * Tells Dagger to supply CommentListModel wherever the comment list screen asks for a
 * CommentListContract.Model.
 */
package com.ixvatro.comment.di.module;

import com.ixvatro.comment.mvp.contract.CommentListContract;
import com.ixvatro.comment.mvp.model.CommentListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommentListModule {

    @Binds
    abstract CommentListContract.Model bindCommentListModel(CommentListModel model);
}
