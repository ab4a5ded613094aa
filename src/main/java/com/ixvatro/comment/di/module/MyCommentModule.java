/*
 * Tells Dagger to supply MyCommentModel wherever the my-comments screen asks for a
 * MyCommentContract.Model.
 */
package com.ixvatro.comment.di.module;

import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.comment.mvp.model.MyCommentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyCommentModule {

    @Binds
    abstract MyCommentContract.Model bindMyCommentModel(MyCommentModel model);
}
