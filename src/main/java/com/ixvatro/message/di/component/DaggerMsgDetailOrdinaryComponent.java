/*
 * Dagger component that supplies MsgDetailOrdinaryActivity with a MessageDetailPresenter. build()
 * requires the activity's MessageDetailContract.View and the AppComponent. initialize links the
 * cached MessageDetailModel, which needs the repository manager, to a cached presenter that also
 * takes the View and the Application. inject pushes that presenter into the activity through
 * BaseActivity_MembersInjector, and repeated inject calls on one component share that presenter.
 */
package com.ixvatro.message.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.message.mvp.model.MessageDetailModel;
import com.ixvatro.message.mvp.model.MessageDetailModel_Factory;
import com.ixvatro.message.mvp.presenter.MessageDetailPresenter;
import com.ixvatro.message.mvp.presenter.MessageDetailPresenter_Factory;
import com.ixvatro.message.mvp.ui.activity.MsgDetailOrdinaryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needed for the unchecked raw Provider cast made when the presenter factory is created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMsgDetailOrdinaryComponent implements MsgDetailOrdinaryComponent {
  // DoubleCheck caches the model after its first creation, so the presenter and any later request
  // see one instance.
  private Provider<MessageDetailModel> messageDetailModelProvider;

  // Always yields the View instance passed to the Builder.
  private Provider<MessageDetailContract.View> viewProvider;

  private Provider<MessageDetailPresenter> messageDetailPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  // Reachable only from Builder.build(), which has already verified both inputs.
  private DaggerMsgDetailOrdinaryComponent(Builder builder) {
    initialize(builder);
  }

  // view and appComponent must both be set on the returned Builder before build(), or build()
  // throws IllegalStateException.
  public static MsgDetailOrdinaryComponent.Builder builder() {
    return new Builder();
  }

  // The model provider is created before the presenter provider because the presenter factory
  // takes it as an argument; creation itself waits until first use.
  private void initialize(final Builder builder) {
    this.messageDetailModelProvider = DoubleCheck.provider(MessageDetailModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Presenter creation is cached too, so the model, View and Application are bound into it once
    // per component.
    this.messageDetailPresenterProvider = DoubleCheck.provider(MessageDetailPresenter_Factory.create((Provider) messageDetailModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(MsgDetailOrdinaryActivity activity) {
    injectMsgDetailOrdinaryActivity(activity);
  }

  private MsgDetailOrdinaryActivity injectMsgDetailOrdinaryActivity(MsgDetailOrdinaryActivity instance) {
    // Triggers lazy construction on first call: the model is built, then the presenter, which is
    // stored in the activity's presenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, messageDetailPresenterProvider.get());
    return instance;
  }

  // checkNotNull in each setter throws NullPointerException for a null argument.
  private static final class Builder implements MsgDetailOrdinaryComponent.Builder {
    private MessageDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MessageDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MsgDetailOrdinaryComponent build() {
      // Order of checks decides which missing input the message reports when both are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MessageDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgDetailOrdinaryComponent(this);
    }
  }

  // Fetches the repository manager from AppComponent and refuses a null result.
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

  // Reads the Application from AppComponent on every get(), throwing NullPointerException if it is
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
