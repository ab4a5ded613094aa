/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with
 * WantMessageStepThreeModule to inject WantMessageStepThreeActivity.
 */
package com.ixvatro.message.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.message.di.module.WantMessageStepThreeModule;
import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepThreeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WantMessageStepThreeModule.class)
public interface WantMessageStepThreeComponent {
    void inject(WantMessageStepThreeActivity activity);
    
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(WantMessageStepThreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        WantMessageStepThreeComponent build();

    }
}
