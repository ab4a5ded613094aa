/*
 * Declares the activity-scoped Dagger graph that combines CommentEditModule with objects exported
 * by AppComponent and fills the injected members of CommentEditActivity.
 */
package com.ixvatro.comment.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.comment.di.module.CommentEditModule;
import com.ixvatro.comment.mvp.contract.CommentEditContract;
import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentEditModule.class, dependencies = AppComponent.class)
public interface CommentEditComponent {
    void inject(CommentEditActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance puts the supplied view straight into the graph, so module methods and
         * constructors can depend on CommentEditContract.View without providing it.
         */
        @BindsInstance
        Builder view(CommentEditContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentEditComponent build();
    }
}
