/*
 * Declares the activity-scoped Dagger graph that joins CommentListModule with objects exported by
 * AppComponent and fills the injected members of CommentListActivity.
 */
package com.ixvatro.comment.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.comment.di.module.CommentListModule;
import com.ixvatro.comment.mvp.contract.CommentListContract;
import com.ixvatro.comment.mvp.ui.activity.CommentListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentListModule.class, dependencies = AppComponent.class)
public interface CommentListComponent {
    void inject(CommentListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes a graph binding; both it and appComponent must be set
         * before build, or the implementation throws IllegalStateException.
         */
        @BindsInstance
        Builder view(CommentListContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentListComponent build();
    }
}
