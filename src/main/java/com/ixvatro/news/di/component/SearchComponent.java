/*
 * Declares the ActivityScope Dagger component for the search activity, which depends on
 * AppComponent for shared objects. The builder binds the search view directly and takes the
 * AppComponent. inject then fills the activity's members.
 */
package com.ixvatro.news.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.news.di.module.SearchModule;
import com.ixvatro.news.mvp.contract.SearchContract;
import com.ixvatro.news.mvp.ui.activity.SearchActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 搜索component
 * ================================================
 */
@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {

    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The bound view becomes available to the search presenter through injection.
         */
        @BindsInstance
        Builder view(SearchContract.View view);

        /**
         * Must be supplied before build, or build throws.
         */
        Builder appComponent(AppComponent component);

        SearchComponent build();
    }
}
