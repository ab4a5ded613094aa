/*
 * Dagger component at fragment scope that puts together the bindings of InformationModule with
 * what AppComponent exposes. The builder needs the view and the app component before build, and
 * inject then fills the fields of an InformationFragment.
 */
package com.ixvatro.news.di.component;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.news.di.module.InformationModule;
import com.ixvatro.news.mvp.contract.InformationContract;
import com.ixvatro.news.mvp.ui.fragment.InformationFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * 资讯component
 * ================================================
 */
@FragmentScope
@Component(modules = InformationModule.class, dependencies = AppComponent.class)
public interface InformationComponent {

    void inject(InformationFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The view instance is bound as given, so module providers can ask for
         * InformationContract.View.
         */
        @BindsInstance
        Builder view(InformationContract.View view);

        /**
         * The dependency whose exposed bindings this component may use.
         */
        Builder appComponent(AppComponent component);

        InformationComponent build();
    }
}
