/*
 * Dagger component that creates an OrdinaryEvaluatePresenter for OrdinaryEvaluateActivity. The
 * caller sets the activity's View and the AppComponent on the Builder, and build() fails if either
 * is missing. initialize chains the repository manager into a cached OrdinaryEvaluateModel, then
 * feeds that model, the View and the Application into a cached presenter. inject places the
 * presenter in the activity via BaseActivity_MembersInjector, and one component hands out the same
 * presenter each time.
 */
package com.ixvatro.message.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.message.mvp.model.OrdinaryEvaluateModel;
import com.ixvatro.message.mvp.model.OrdinaryEvaluateModel_Factory;
import com.ixvatro.message.mvp.presenter.OrdinaryEvaluatePresenter;
import com.ixvatro.message.mvp.presenter.OrdinaryEvaluatePresenter_Factory;
import com.ixvatro.message.mvp.ui.activity.OrdinaryEvaluateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences the warnings raised by the raw Provider cast in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrdinaryEvaluateComponent implements OrdinaryEvaluateComponent {
  // Cached by DoubleCheck: built on first get() and reused for the rest of this component's life.
  private Provider<OrdinaryEvaluateModel> ordinaryEvaluateModelProvider;

  // Each get() returns the same View object the caller registered.
  private Provider<OrdinaryEvaluateContract.View> viewProvider;

  private Provider<OrdinaryEvaluatePresenter> ordinaryEvaluatePresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  // Private, so build() is the only way in and it has already checked both inputs.
  private DaggerOrdinaryEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  // The returned Builder needs view and appComponent before build() succeeds.
  public static OrdinaryEvaluateComponent.Builder builder() {
    return new Builder();
  }

  // Providers are connected in dependency order, model before presenter; construction is deferred
  // to the first get().
  private void initialize(final Builder builder) {
    this.ordinaryEvaluateModelProvider = DoubleCheck.provider(OrdinaryEvaluateModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw cast passes the concrete model provider where the factory expects its model
    // parameter type; the presenter is cached like the model.
    this.ordinaryEvaluatePresenterProvider = DoubleCheck.provider(OrdinaryEvaluatePresenter_Factory.create((Provider) ordinaryEvaluateModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(OrdinaryEvaluateActivity activity) {
    injectOrdinaryEvaluateActivity(activity);
  }

  private OrdinaryEvaluateActivity injectOrdinaryEvaluateActivity(OrdinaryEvaluateActivity instance) {
    // Requesting the presenter here constructs the model and presenter on first use and reuses
    // them afterwards.
    BaseActivity_MembersInjector.injectMPresenter(instance, ordinaryEvaluatePresenterProvider.get());
    return instance;
  }

  // Setters throw NullPointerException on null, so a missing value at build() means the setter was
  // skipped.
  private static final class Builder implements OrdinaryEvaluateComponent.Builder {
    private OrdinaryEvaluateContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(OrdinaryEvaluateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrdinaryEvaluateComponent build() {
      // With both values unset, this check fires first and the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrdinaryEvaluateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdinaryEvaluateComponent(this);
    }
  }

  // Delegates to AppComponent on every get() and rejects a null repository manager.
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

  // Delegates to AppComponent for the Application and throws NullPointerException if it returns
  // null.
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
