/*
 * Activity-scoped Dagger component that injects ChangeNickNameActivity from ChangeNickNameModule
 * and the app-wide AppComponent. Its builder binds the contract view as an instance and takes the
 * AppComponent, and both must be supplied before build().
 */
package com.ixvatro.usercenter.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.usercenter.di.module.ChangeNickNameModule;
import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;
import com.ixvatro.usercenter.mvp.ui.activity.ChangeNickNameActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangeNickNameModule.class, dependencies = AppComponent.class)
public interface ChangeNickNameComponent {
    void inject(ChangeNickNameActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ChangeNickNameComponent.Builder view(ChangeNickNameContract.View view);

        ChangeNickNameComponent.Builder appComponent(AppComponent appComponent);

        ChangeNickNameComponent build();
    }
}
