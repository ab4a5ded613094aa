/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with
 * MsgDetailOrdinaryModule to inject MsgDetailOrdinaryActivity.
 */
package com.ixvatro.message.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.message.di.module.MsgDetailOrdinaryModule;
import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.message.mvp.ui.activity.MsgDetailOrdinaryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MsgDetailOrdinaryModule.class)
public interface MsgDetailOrdinaryComponent {
    void inject(MsgDetailOrdinaryActivity activity);
    
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MessageDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        MsgDetailOrdinaryComponent build();

    }
}
