/*
 * Dagger component that provides WantMessageStepThreeActivity with its
 * WantMessageStepThreePresenter. A Builder receives the activity's View and the AppComponent, and
 * build() demands both before constructing the component. initialize links providers so that the
 * presenter is created from a cached WantMessageStepThreeModel, built around the repository
 * manager, together with the View and the Application. inject writes the presenter into the
 * activity through BaseActivity_MembersInjector, and both model and presenter are created once per
 * component.
 */
package com.ixvatro.message.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.message.mvp.model.WantMessageStepThreeModel;
import com.ixvatro.message.mvp.model.WantMessageStepThreeModel_Factory;
import com.ixvatro.message.mvp.presenter.WantMessageStepThreePresenter;
import com.ixvatro.message.mvp.presenter.WantMessageStepThreePresenter_Factory;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepThreeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needed because initialize casts the model provider to a raw Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWantMessageStepThreeComponent implements WantMessageStepThreeComponent {
  // DoubleCheck makes the model a per-component single instance, created on the first request.
  private Provider<WantMessageStepThreeModel> wantMessageStepThreeModelProvider;

  // Wraps the registered View; get() never creates a new one.
  private Provider<WantMessageStepThreeContract.View> viewProvider;

  private Provider<WantMessageStepThreePresenter> wantMessageStepThreePresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  // Private, so instances exist only after Builder.build() has validated both inputs.
  private DaggerWantMessageStepThreeComponent(Builder builder) {
    initialize(builder);
  }

  // Set both view and appComponent on the returned Builder; build() throws IllegalStateException
  // if either was skipped.
  public static WantMessageStepThreeComponent.Builder builder() {
    return new Builder();
  }

  // Builds provider wiring only; the model provider goes first because the presenter factory
  // captures it, and objects appear on first get().
  private void initialize(final Builder builder) {
    this.wantMessageStepThreeModelProvider = DoubleCheck.provider(WantMessageStepThreeModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw cast bridges the concrete model provider to the factory's parameter type;
    // DoubleCheck keeps the resulting presenter cached.
    this.wantMessageStepThreePresenterProvider = DoubleCheck.provider(WantMessageStepThreePresenter_Factory.create((Provider) wantMessageStepThreeModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(WantMessageStepThreeActivity activity) {
    injectWantMessageStepThreeActivity(activity);
  }

  private WantMessageStepThreeActivity injectWantMessageStepThreeActivity(WantMessageStepThreeActivity instance) {
    // The first get() constructs the model and then the presenter; later injections from this
    // component receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, wantMessageStepThreePresenterProvider.get());
    return instance;
  }

  // checkNotNull in each setter rejects null immediately, so build() only catches setters that
  // were never called.
  private static final class Builder implements WantMessageStepThreeComponent.Builder {
    private WantMessageStepThreeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WantMessageStepThreeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WantMessageStepThreeComponent build() {
      // AppComponent is verified before view, so its name appears in the error when both are
      // missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WantMessageStepThreeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerWantMessageStepThreeComponent(this);
    }
  }

  // Calls AppComponent for the repository manager on each get(), throwing NullPointerException
  // when it returns null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same lookup for the Application, which reaches the presenter factory without caching.
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
