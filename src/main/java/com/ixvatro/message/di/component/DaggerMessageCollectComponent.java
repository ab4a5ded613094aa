/*
 * Dagger component that builds a MessageCollectPresenter and gives it to MessageCollectFragment.
 * The Builder collects the fragment's View and the shared AppComponent, and build() checks both.
 * initialize wires providers so that the model receives the IRepositoryManager and the presenter
 * receives the model, the View and the Application. Model and presenter are cached per component,
 * so repeated inject calls on one component share a single presenter.
 */
package com.ixvatro.message.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.message.mvp.model.MessageCollectModel;
import com.ixvatro.message.mvp.model.MessageCollectModel_Factory;
import com.ixvatro.message.mvp.presenter.MessageCollectPresenter;
import com.ixvatro.message.mvp.presenter.MessageCollectPresenter_Factory;
import com.ixvatro.message.mvp.ui.fragment.MessageCollectFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Covers the raw Provider cast in initialize.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMessageCollectComponent implements MessageCollectComponent {
  // Wrapped in DoubleCheck, so the first get() builds the model and each later get() returns that
  // same object.
  private Provider<MessageCollectModel> messageCollectModelProvider;

  // InstanceFactory returns the exact View given to the Builder.
  private Provider<MessageCollectContract.View> viewProvider;

  private Provider<MessageCollectPresenter> messageCollectPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  // Private, so instances come only from Builder.build() after both inputs pass its checks.
  private DaggerMessageCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static MessageCollectComponent.Builder builder() {
    return new Builder();
  }

  // Only providers are wired here; nothing is constructed until the presenter is first requested.
  // The model provider must exist before the presenter factory captures it.
  private void initialize(final Builder builder) {
    this.messageCollectModelProvider = DoubleCheck.provider(MessageCollectModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The raw cast lets the concrete model provider pass where the presenter factory expects its
    // own provider type.
    this.messageCollectPresenterProvider = DoubleCheck.provider(MessageCollectPresenter_Factory.create((Provider) messageCollectModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(MessageCollectFragment fragment) {
    injectMessageCollectFragment(fragment);
  }

  private MessageCollectFragment injectMessageCollectFragment(MessageCollectFragment instance) {
    // The first get() builds the model, reading the repository manager, and then the presenter;
    // later injections reuse both.
    BaseFragment_MembersInjector.injectMPresenter(instance, messageCollectPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once, so build() fails only when a setter was never called.
  private static final class Builder implements MessageCollectComponent.Builder {
    private MessageCollectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MessageCollectContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MessageCollectComponent build() {
      // AppComponent is checked first, so when both are unset the message names it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MessageCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCollectComponent(this);
    }
  }

  // Asks AppComponent on every get(); a null reply throws NullPointerException with the given
  // message.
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
