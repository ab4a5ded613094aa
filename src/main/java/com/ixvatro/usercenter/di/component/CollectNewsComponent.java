/*
 * Fragment-scoped Dagger component that injects CollectNewsFragment from CollectNewsModule and the
 * app-wide AppComponent. Its builder binds the contract view as an instance and takes the
 * AppComponent, and both must be supplied before build().
 */
package com.ixvatro.usercenter.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.usercenter.di.module.CollectNewsModule;
import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;
import com.ixvatro.usercenter.mvp.ui.fragment.CollectNewsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CollectNewsModule.class, dependencies = AppComponent.class)
public interface CollectNewsComponent {
    void inject(CollectNewsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CollectNewsComponent.Builder view(CollectNewsContract.View view);

        CollectNewsComponent.Builder appComponent(AppComponent appComponent);

        CollectNewsComponent build();
    }
}
