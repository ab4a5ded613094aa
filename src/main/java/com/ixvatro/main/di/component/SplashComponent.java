/*
 * Declares the activity-scoped injector for SplashActivity. It depends on AppComponent and
 * SplashModule, and takes the splash view through its builder.
 */
package com.ixvatro.main.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.main.di.module.SplashModule;
import com.ixvatro.main.mvp.contract.SplashContract;
import com.ixvatro.main.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class,dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder{

        /**
         * BindsInstance makes the passed view injectable wherever SplashContract.View is
         * requested.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
