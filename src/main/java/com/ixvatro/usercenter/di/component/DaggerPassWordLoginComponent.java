/*
 * Builds the objects a PassWordLoginActivity needs from an AppComponent and a view, both handed to
 * the Builder. build() refuses to continue unless both were set, then the constructor's
 * initialize() chains the providers. The repository manager and Application are looked up from the
 * AppComponent on each get(). The model and presenter are DoubleCheck-wrapped, so one of each is
 * made per component instance. inject() fetches the presenter and writes it into the activity
 * through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixvatro.usercenter.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;
import com.ixvatro.usercenter.mvp.model.PassWordLoginModel;
import com.ixvatro.usercenter.mvp.model.PassWordLoginModel_Factory;
import com.ixvatro.usercenter.mvp.presenter.PassWordLoginPresenter;
import com.ixvatro.usercenter.mvp.presenter.PassWordLoginPresenter_Factory;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPassWordLoginComponent implements PassWordLoginComponent {
  // This DoubleCheck-wrapped provider is passed to the presenter factory, so the presenter and any
  // other consumer within this component share one model.
  private Provider<PassWordLoginModel> passWordLoginModelProvider;

  private Provider<PassWordLoginContract.View> viewProvider;

  // Not cached: each get() delegates to the AppComponent again.
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PassWordLoginPresenter> passWordLoginPresenterProvider;

  private DaggerPassWordLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static PassWordLoginComponent.Builder builder() {
    return new Builder();
  }

  // The providers are built in dependency order, because each factory captures the providers it is
  // given at creation time, and later ones must not receive nulls. The model provider is passed
  // through a raw Provider cast, hence the suppressed warnings on the class.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.passWordLoginModelProvider = DoubleCheck.provider(PassWordLoginModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With DoubleCheck, repeated inject calls on one component hand out the same presenter
    // instance.
    this.passWordLoginPresenterProvider = DoubleCheck.provider(PassWordLoginPresenter_Factory.create((Provider) passWordLoginModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(PassWordLoginActivity activity) {
    injectPassWordLoginActivity(activity);
  }

  // Fills the activity's presenter field and returns the same activity.
  private PassWordLoginActivity injectPassWordLoginActivity(PassWordLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, passWordLoginPresenterProvider.get());
    return instance;
  }

  // The setters throw at once on null, while build() throws IllegalStateException for a value that
  // was never supplied.
  private static final class Builder implements PassWordLoginComponent.Builder {
    private AppComponent appComponent;

    private PassWordLoginContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PassWordLoginContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PassWordLoginComponent build() {
      // appComponent is validated before view, so when both are missing, the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PassWordLoginContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassWordLoginComponent(this);
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null Application from the AppComponent fails here with NullPointerException instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent fails here with NullPointerException
      // before the model is built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
