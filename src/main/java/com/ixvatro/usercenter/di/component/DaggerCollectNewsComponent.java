/*
 * Implements CollectNewsComponent by wiring the collected-news fragment's model and presenter. The
 * builder collects the view and AppComponent, the constructor builds the provider graph once, and
 * inject() puts the presenter from that graph into the fragment's mPresenter. The model and
 * presenter providers are wrapped in DoubleCheck, so one component creates at most one of each.
 * The application and repository manager are read from AppComponent on each get().
 */
package com.ixvatro.usercenter.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;
import com.ixvatro.usercenter.mvp.model.CollectNewsModel;
import com.ixvatro.usercenter.mvp.model.CollectNewsModel_Factory;
import com.ixvatro.usercenter.mvp.presenter.CollectNewsPresenter;
import com.ixvatro.usercenter.mvp.presenter.CollectNewsPresenter_Factory;
import com.ixvatro.usercenter.mvp.ui.fragment.CollectNewsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCollectNewsComponent implements CollectNewsComponent {
    private Provider<CollectNewsModel> collectNewsModelProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<CollectNewsContract.View> viewProvider;

    private ApplicationProvider applicationProvider;

    private Provider<CollectNewsPresenter> collectNewsPresenterProvider;

    private DaggerCollectNewsComponent(Builder builder) {
        initialize(builder);
    }

    public static CollectNewsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The repository manager provider is assigned inside the model factory call; the model
     * provider is built before the presenter factory, which consumes it together with the view and
     * application providers.
     */
    private void initialize(final Builder builder) {
        this.collectNewsModelProvider =
                DoubleCheck.provider(CollectNewsModel_Factory.create(repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent)));
        // Wraps the builder's null-checked view, so each get() returns that same fragment view.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the presenter, so fragments injected through one component share a
        // single presenter.
        this.collectNewsPresenterProvider =
                DoubleCheck.provider(
                        CollectNewsPresenter_Factory.create(
                                (Provider) collectNewsModelProvider, viewProvider, applicationProvider));
    }

    @Override
    public void inject(CollectNewsFragment fragment) {
        injectCollectNewsFragment(fragment);
    }

    /**
     * Setters throw NullPointerException on null at once; build() throws IllegalStateException for
     * an unset value, checking appComponent before view.
     */
    private static final class Builder implements CollectNewsComponent.Builder {
        private CollectNewsContract.View view;

        private AppComponent appComponent;

        @Override
        public Builder view(CollectNewsContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CollectNewsComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        CollectNewsContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectNewsComponent(this);
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider, turning a null result into a
     * NullPointerException with the given message.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider for CollectNewsModel_Factory, with the
     * same null check.
     */
    private static class RepositoryManagerProvider
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Sets only mPresenter; the first injection creates the presenter and model, and later ones
     * reuse them.
     */
    private CollectNewsFragment injectCollectNewsFragment(CollectNewsFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, collectNewsPresenterProvider.get());
        return instance;
    }
}
