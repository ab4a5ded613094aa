/*
 * Implements ChangeNickNameComponent by wiring the nickname screen's model and presenter. The
 * builder collects the view and AppComponent, the constructor builds a provider graph once, and
 * inject() takes the presenter from that graph and puts it into the activity's mPresenter. The
 * model and presenter providers are wrapped in DoubleCheck, so each component creates at most one
 * of each and hands the same one to later injections. The application and repository manager are
 * read from AppComponent on each get().
 */
package com.ixvatro.usercenter.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;
import com.ixvatro.usercenter.mvp.model.ChangeNickNameModel;
import com.ixvatro.usercenter.mvp.model.ChangeNickNameModel_Factory;
import com.ixvatro.usercenter.mvp.presenter.ChangeNickNamePresenter;
import com.ixvatro.usercenter.mvp.presenter.ChangeNickNamePresenter_Factory;
import com.ixvatro.usercenter.mvp.ui.activity.ChangeNickNameActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeNickNameComponent implements ChangeNickNameComponent {
    private Provider<ChangeNickNameModel> changeNickNameModelProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private Provider<ChangeNickNameContract.View> viewProvider;

    private ApplicationProvider applicationProvider;

    private Provider<ChangeNickNamePresenter> changeNickNamePresenterProvider;

    private DaggerChangeNickNameComponent(Builder builder) {
        initialize(builder);
    }

    public static ChangeNickNameComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The repository manager provider is created inline and also kept in its field; the model
     * provider must exist before the presenter factory is built, because the factory receives it.
     */
    private void initialize(final Builder builder) {
        this.changeNickNameModelProvider =
                DoubleCheck.provider(ChangeNickNameModel_Factory.create(repositoryManagerProvider =
                new RepositoryManagerProvider(builder.appComponent)));
        // Wraps the view that the builder has already null-checked, so each get() returns that
        // same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the presenter single per component instance: injecting two activities
        // through one component gives both the same presenter.
        this.changeNickNamePresenterProvider =
                DoubleCheck.provider(
                        ChangeNickNamePresenter_Factory.create(
                                (Provider) changeNickNameModelProvider, viewProvider, applicationProvider));
    }

    @Override
    public void inject(ChangeNickNameActivity activity) {
        injectChangeNickNameActivity(activity);
    }

    /**
     * Setters reject null at once through checkNotNull, while build() raises IllegalStateException
     * for a setter never called; appComponent is checked first, so when both are missing the
     * message names AppComponent.
     */
    private static final class Builder implements ChangeNickNameComponent.Builder {
        private ChangeNickNameContract.View view;

        private AppComponent appComponent;

        @Override
        public Builder view(ChangeNickNameContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ChangeNickNameComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        ChangeNickNameContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangeNickNameComponent(this);
        }
    }

    /**
     * Turns AppComponent.application() into a Provider; a null result raises NullPointerException
     * with the given message instead of passing null into the presenter.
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
     * Turns AppComponent.repositoryManager() into a Provider for the model factory, with the same
     * null check as the application provider.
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
     * Sets only mPresenter; the first call creates the presenter, and with it the model, while
     * later calls reuse the cached ones.
     */
    private ChangeNickNameActivity injectChangeNickNameActivity(ChangeNickNameActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, changeNickNamePresenterProvider.get());
        return instance;
    }
}
