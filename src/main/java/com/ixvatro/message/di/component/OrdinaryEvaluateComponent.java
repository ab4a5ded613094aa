/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with
 * OrdinaryEvaluateModule to inject OrdinaryEvaluateActivity.
 */
package com.ixvatro.message.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.message.di.module.OrdinaryEvaluateModule;
import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.message.mvp.ui.activity.OrdinaryEvaluateActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrdinaryEvaluateModule.class)
public interface OrdinaryEvaluateComponent {
    void inject(OrdinaryEvaluateActivity activity);
    
    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes an injectable binding, so the presenter can receive it.
         */
        @BindsInstance
        Builder view(OrdinaryEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrdinaryEvaluateComponent build();

    }
}
