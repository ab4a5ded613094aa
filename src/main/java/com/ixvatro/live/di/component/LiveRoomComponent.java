/*
 * Declares the activity-scoped component that depends on AppComponent, uses LiveRoomModule and
 * injects LiveRoomActivity. Its builder takes the view as a bound instance plus the AppComponent,
 * and both are needed before build.
 */
package com.ixvatro.live.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.live.di.module.LiveRoomModule;
import com.ixvatro.live.mvp.contract.LiveRoomContract;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LiveRoomModule.class,dependencies = AppComponent.class)
public interface LiveRoomComponent {
    void inject(LiveRoomActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * BindsInstance makes the supplied view object the one handed to the presenter.
         */
        @BindsInstance
        Builder view(LiveRoomContract.View view);
        Builder appComponent(AppComponent appComponent);
        LiveRoomComponent build();
    }
}
