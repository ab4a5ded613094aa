/*
 * Builds the objects an EditUserInfoActivity needs from an AppComponent and a view, both handed to
 * the Builder. build() checks that both were set, and the constructor then runs initialize(),
 * which chains the providers. The repository manager and Application are fetched from the
 * AppComponent on every get(). The model and presenter are wrapped in DoubleCheck, so each is
 * created at most once per component instance. inject() takes the presenter from its provider and
 * stores it into the activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixvatro.usercenter.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;
import com.ixvatro.usercenter.mvp.model.EditUserInfoModel;
import com.ixvatro.usercenter.mvp.model.EditUserInfoModel_Factory;
import com.ixvatro.usercenter.mvp.presenter.EditUserInfoPresenter;
import com.ixvatro.usercenter.mvp.presenter.EditUserInfoPresenter_Factory;
import com.ixvatro.usercenter.mvp.ui.activity.EditUserInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditUserInfoComponent implements EditUserInfoComponent {
  // Holds the DoubleCheck-wrapped model factory; the presenter provider pulls the model from it,
  // so the presenter and any later request share one model per component.
  private Provider<EditUserInfoModel> editUserInfoModelProvider;

  private Provider<EditUserInfoContract.View> viewProvider;

  // Unlike the model and presenter providers, this is not cached, so every get() asks the
  // AppComponent again.
  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

  private DaggerEditUserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static EditUserInfoComponent.Builder builder() {
    return new Builder();
  }

  // The order matters: the repository manager provider must exist before the model factory that
  // takes it, and the model, view and application providers before the presenter factory. The raw
  // (Provider) cast on the model provider is what the unchecked and rawtypes suppression above
  // covers.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.editUserInfoModelProvider = DoubleCheck.provider(EditUserInfoModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Because of DoubleCheck, calling inject twice on the same component puts the same presenter
    // instance into both activities.
    this.editUserInfoPresenterProvider = DoubleCheck.provider(EditUserInfoPresenter_Factory.create((Provider) editUserInfoModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(EditUserInfoActivity activity) {
    injectEditUserInfoActivity(activity);
  }

  // Returns the instance it was given, after its presenter field has been filled.
  private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, editUserInfoPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once through checkNotNull, while build() reports a setter that was
  // never called by throwing IllegalStateException.
  private static final class Builder implements EditUserInfoComponent.Builder {
    private AppComponent appComponent;

    private EditUserInfoContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EditUserInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EditUserInfoComponent build() {
      // appComponent is checked first, so if neither value was set, the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EditUserInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserInfoComponent(this);
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Throws NullPointerException with this message if the AppComponent hands back a null
      // Application.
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
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
