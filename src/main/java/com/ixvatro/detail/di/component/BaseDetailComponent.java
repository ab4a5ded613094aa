/*
 * Declares the activity-scoped Dagger component for the detail screens: it combines
 * BaseDetailModule with an AppComponent dependency and injects NewsDetailActivity and
 * GalleryActivity.
 */
package com.ixvatro.detail.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.detail.di.module.BaseDetailModule;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;
import com.ixvatro.detail.mvp.ui.activity.GalleryActivity;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <p>  描述：详情页面Component</p>
 */
@ActivityScope
@Component(modules = BaseDetailModule.class, dependencies = AppComponent.class)
public interface BaseDetailComponent {
    void inject(NewsDetailActivity activity);


    /**
     * Both view and appComponent must be supplied before build(); the view is bound as an
     * instance, so the graph can hand it to anything that needs BaseDetailContract.View.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BaseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        BaseDetailComponent build();
    }

    void inject(GalleryActivity galleryActivity);
}
