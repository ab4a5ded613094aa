/*
 * Wires the splash screen's model, view and presenter into SplashActivity. The Builder collects a
 * view and an AppComponent, and build fails if either is unset. The constructor then runs
 * initialize, which chains providers: the repository manager from AppComponent feeds the model
 * factory, and the model, view and Application providers feed the presenter factory. DoubleCheck
 * wraps the model and presenter providers so each is created once per component instance; inject
 * hands that presenter to the activity's mPresenter field.
 */
package com.ixvatro.main.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.main.mvp.contract.SplashContract;
import com.ixvatro.main.mvp.model.SplashModel;
import com.ixvatro.main.mvp.model.SplashModel_Factory;
import com.ixvatro.main.mvp.presenter.SplashPresenter;
import com.ixvatro.main.mvp.presenter.SplashPresenter_Factory;
import com.ixvatro.main.mvp.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.View> viewProvider;

  private ApplicationProvider applicationProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // RepositoryManagerProvider asks AppComponent only when the model is first created, not here.
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Must come after the three fields above are set, since the presenter factory captures those
    // providers and would otherwise hold nulls.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create((Provider) splashModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Because of DoubleCheck, repeated inject calls on one component hand out the same presenter
    // instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  /**
   * Both values are required: the setters reject null at once through checkNotNull, and build
   * rejects any value never set.
   */
  private static final class Builder implements SplashComponent.Builder {
    private SplashContract.View view;

    private AppComponent appComponent;

    @Override
    public SplashComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SplashContract.View.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in so initialize can read view and appComponent directly.
      return new DaggerSplashComponent(this);
    }

    @Override
    public Builder view(SplashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Evaluated on each get; a null from AppComponent raises NullPointerException with this
      // message instead of injecting null.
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
      // Same null rule as ApplicationProvider, applied to the repository manager the model needs.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
