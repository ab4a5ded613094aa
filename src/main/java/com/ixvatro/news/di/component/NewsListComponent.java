/*
 * Declares the FragmentScope Dagger component for the news list fragment, which depends on
 * AppComponent for app-wide objects. Its builder takes the fragment's view as a bound instance
 * together with the AppComponent. inject then fills the fragment's members.
 */
package com.ixvatro.news.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.news.di.module.NewsListModule;
import com.ixvatro.news.mvp.contract.NewsListContract;
import com.ixvatro.news.mvp.ui.fragment.NewsListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 新闻列表component
 * ================================================
 */
@FragmentScope
@Component(modules = NewsListModule.class, dependencies = AppComponent.class)
public interface NewsListComponent {

    void inject(NewsListFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * BindsInstance makes the given view injectable, for example into the news list presenter.
         */
        @BindsInstance
        Builder view(NewsListContract.View view);

        /**
         * Required: build fails if this is never called.
         */
        Builder appComponent(AppComponent component);

        NewsListComponent build();
    }
}
