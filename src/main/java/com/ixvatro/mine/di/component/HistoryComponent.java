/*
 * Declares the history screen's component, scoped to one activity and depending on AppComponent
 * for app-wide objects; callers set view and appComponent on the builder, call build(), then
 * inject(HistoryActivity).
 */
package com.ixvatro.mine.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.mine.di.module.HistoryModule;
import com.ixvatro.mine.mvp.contract.HistoryContract;
import com.ixvatro.mine.mvp.ui.activity.HistoryActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HistoryModule.class, dependencies = AppComponent.class)
public interface HistoryComponent {
    void inject(HistoryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HistoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        HistoryComponent build();
    }
}
