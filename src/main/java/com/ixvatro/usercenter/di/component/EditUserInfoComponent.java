/*
 * Declares an activity-scoped component that depends on AppComponent and uses EditUserInfoModule
 * to fill an EditUserInfoActivity. Its builder must receive both the view and the AppComponent
 * before build().
 */
package com.ixvatro.usercenter.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.usercenter.di.module.EditUserInfoModule;
import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;
import com.ixvatro.usercenter.mvp.ui.activity.EditUserInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditUserInfoModule.class, dependencies = AppComponent.class)
public interface EditUserInfoComponent {
    void inject(EditUserInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound directly as the object supplied wherever
         * EditUserInfoContract.View is needed.
         */
        @BindsInstance
        EditUserInfoComponent.Builder view(EditUserInfoContract.View view);

        EditUserInfoComponent.Builder appComponent(AppComponent appComponent);

        EditUserInfoComponent build();
    }
}
