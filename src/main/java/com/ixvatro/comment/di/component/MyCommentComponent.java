/*
 * Declares the fragment-scoped Dagger graph that joins MyCommentModule with objects exported by
 * AppComponent in order to inject MyCommentFragment.
 */
package com.ixvatro.comment.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.comment.di.module.MyCommentModule;
import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.comment.mvp.ui.fragment.MyCommentFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MyCommentModule.class, dependencies = AppComponent.class)
public interface MyCommentComponent {

    void inject(MyCommentFragment fragment);

    @Component.Builder
    interface Builder{
        /**
         * The view bound here and appComponent must both be supplied before build.
         */
        @BindsInstance
        Builder view(MyCommentContract.View view);
        Builder appComponent(AppComponent appComponent);
        MyCommentComponent build();
    }
}
