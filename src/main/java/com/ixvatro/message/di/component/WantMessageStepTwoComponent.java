/*
 * Activity-scoped Dagger component for step two; Dagger implements it as
 * DaggerWantMessageStepTwoComponent, and its builder needs both a view and an AppComponent.
 */
package com.ixvatro.message.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.message.di.module.WantMessageStepTwoModule;
import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepTwoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WantMessageStepTwoModule.class)
public interface WantMessageStepTwoComponent {
    void inject(WantMessageStepTwoActivity activity);
    
    @Component.Builder
    interface Builder {

        /**
         * The view given here is served to whatever requests WantMessageStepTwoContract.View.
         */
        @BindsInstance
        Builder view(WantMessageStepTwoContract.View view);

        Builder appComponent(AppComponent appComponent);

        WantMessageStepTwoComponent build();

    }
}
