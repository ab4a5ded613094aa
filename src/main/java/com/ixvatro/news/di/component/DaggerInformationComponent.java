/*
 * Builds and injects the presenter of InformationFragment. The builder needs a view and an app
 * component. initialize wires providers: the repository manager and the application are read from
 * the app component, the model is built on the repository manager, and the presenter is built from
 * the model, the view and the application. inject then puts that presenter into the fragment. One
 * component holds at most one model and one presenter, made on first use and reused afterwards.
 */
package com.ixvatro.news.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.news.mvp.contract.InformationContract;
import com.ixvatro.news.mvp.model.InformationModel;
import com.ixvatro.news.mvp.model.InformationModel_Factory;
import com.ixvatro.news.mvp.presenter.InformationPresenter;
import com.ixvatro.news.mvp.presenter.InformationPresenter_Factory;
import com.ixvatro.news.mvp.ui.fragment.InformationFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInformationComponent implements InformationComponent {
  private Provider<InformationModel> informationModelProvider;

  private Provider<InformationContract.View> viewProvider;

  private Provider<InformationPresenter> informationPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private DaggerInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static InformationComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The order matters: each provider is created before the factory that takes it, so the model
    // factory gets a non-null repository provider, and the presenter factory gets the model, view
    // and application providers.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck caches the first instance made, so every later get() on this component returns
    // the same model; the presenter provider below works the same way.
    this.informationModelProvider =
        DoubleCheck.provider(InformationModel_Factory.create(repositoryManagerProvider));
    this.viewProvider =
        InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.informationPresenterProvider =
        DoubleCheck.provider(
            InformationPresenter_Factory.create(
                (Provider) informationModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(InformationFragment informationFragment) {
    injectInformationFragment(informationFragment);
  }

  private InformationFragment injectInformationFragment(InformationFragment instance) {
    // Because the presenter provider caches, injecting two fragments with one component gives both
    // the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, informationPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InformationComponent.Builder {
    private InformationContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(InformationContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InformationComponent build() {
      // The setters already reject null through checkNotNull, so reaching here with a null field
      // means that setter was never called; the exception names the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(InformationContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerInformationComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The app component is asked on every get(), not once, and a null answer throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same rule as the repository provider: read on each get(), and null is refused.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
