/*
 * Declares an activity-scoped component, dependent on AppComponent and using PassWordLoginModule,
 * that fills a PassWordLoginActivity. Its builder needs the view and the AppComponent before
 * build().
 */
package com.ixvatro.usercenter.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.usercenter.di.module.PassWordLoginModule;
import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PassWordLoginModule.class, dependencies = AppComponent.class)
public interface PassWordLoginComponent {

    void inject(PassWordLoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view is bound as an instance and becomes the object used wherever
         * PassWordLoginContract.View is needed.
         */
        @BindsInstance
        PassWordLoginComponent.Builder view(PassWordLoginContract.View view);

        PassWordLoginComponent.Builder appComponent(AppComponent appComponent);

        PassWordLoginComponent build();
    }

}
