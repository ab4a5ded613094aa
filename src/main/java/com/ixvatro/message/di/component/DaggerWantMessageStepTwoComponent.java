/*
 * Builds the object graph for the step-two message activity. The Builder collects an AppComponent
 * and the view and checks that both are set, and the constructor then wires the providers. The
 * repository manager and the application are read from the AppComponent on every request. The
 * model and the presenter are wrapped in DoubleCheck, so each is created once per component
 * instance. inject hands that presenter to the activity through BaseActivity_MembersInjector.
 */
package com.ixvatro.message.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;
import com.ixvatro.message.mvp.model.WantMessageStepTwoModel;
import com.ixvatro.message.mvp.model.WantMessageStepTwoModel_Factory;
import com.ixvatro.message.mvp.presenter.WantMessageStepTwoPresenter;
import com.ixvatro.message.mvp.presenter.WantMessageStepTwoPresenter_Factory;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepTwoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWantMessageStepTwoComponent implements WantMessageStepTwoComponent {
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<WantMessageStepTwoModel> wantMessageStepTwoModelProvider;

  private Provider<WantMessageStepTwoContract.View> viewProvider;

  private Provider<WantMessageStepTwoPresenter> wantMessageStepTwoPresenterProvider;

  private DaggerWantMessageStepTwoComponent(Builder builder) {
    initialize(builder);
  }

  public static WantMessageStepTwoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created first because the model factory on the next line takes this provider as its input.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck keeps the first model it builds, so every later request in this component gets
    // the same model.
    this.wantMessageStepTwoModelProvider = DoubleCheck.provider(WantMessageStepTwoModel_Factory.create(repositoryManagerProvider));
    // Wraps the view given to the builder; build has already rejected a null view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Must run last, because the presenter factory reads the three providers assigned above; if
    // one were still null, the failure would show only when get is called.
    this.wantMessageStepTwoPresenterProvider = DoubleCheck.provider(WantMessageStepTwoPresenter_Factory.create((Provider) wantMessageStepTwoModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(WantMessageStepTwoActivity activity) {
    injectWantMessageStepTwoActivity(activity);
  }

  private WantMessageStepTwoActivity injectWantMessageStepTwoActivity(
      WantMessageStepTwoActivity instance) {
    // Repeated inject calls receive the same presenter, because the provider is a DoubleCheck.
    BaseActivity_MembersInjector.injectMPresenter(instance, wantMessageStepTwoPresenterProvider.get());
    return instance;
  }

  // Both setters reject null at once through checkNotNull, and build rejects any value left unset.
  private static final class Builder implements WantMessageStepTwoComponent.Builder {
    private AppComponent appComponent;

    private WantMessageStepTwoContract.View view;

    @Override
    public Builder view(WantMessageStepTwoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WantMessageStepTwoComponent build() {
      // The exception message names the missing type by its canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WantMessageStepTwoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerWantMessageStepTwoComponent(this);
    }
  }

  // Asks the AppComponent again on each get and caches nothing; a null result throws
  // NullPointerException with the message shown.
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

  // Like ApplicationProvider, reads a fresh value from the AppComponent on each get and fails on
  // null.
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
}
