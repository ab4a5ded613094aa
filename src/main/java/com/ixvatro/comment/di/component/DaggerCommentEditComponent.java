/*
 * Implements CommentEditComponent by wiring providers once, at construction. The builder collects
 * the view and AppComponent, initialize turns them into a chain of providers, and inject pulls a
 * presenter from that chain into the activity. The repository manager and Application are read
 * lazily from AppComponent through two small adapter providers. DoubleCheck wraps the model and
 * presenter providers, so each is built at most once per component instance.
 */
package com.ixvatro.comment.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.comment.mvp.contract.CommentEditContract;
import com.ixvatro.comment.mvp.model.CommentEditModel;
import com.ixvatro.comment.mvp.model.CommentEditModel_Factory;
import com.ixvatro.comment.mvp.presenter.CommentEditPresenter;
import com.ixvatro.comment.mvp.presenter.CommentEditPresenter_Factory;
import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommentEditComponent implements CommentEditComponent {
  private Provider<CommentEditModel> commentEditModelProvider;

  private Provider<CommentEditContract.View> viewProvider;

  private Provider<CommentEditPresenter> commentEditPresenterProvider;

  private DaggerCommentEditComponent(Builder builder) {
    initialize(builder);
  }

  public static CommentEditComponent.Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes the model, so repeated get calls return the same CommentEditModel for
    // this component's lifetime.
    this.commentEditModelProvider =
        DoubleCheck.provider(CommentEditModel_Factory.create(repositoryManagerProvider));
    // InstanceFactory wraps the builder's already-checked view and returns that same object on
    // every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Dependencies reach the presenter factory as providers, so the model and Application are
    // fetched only when the presenter is first created; DoubleCheck then keeps that presenter for
    // later injections.
    this.commentEditPresenterProvider =
        DoubleCheck.provider(
            CommentEditPresenter_Factory.create(
                (Provider) commentEditModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(CommentEditActivity activity) {
    injectCommentEditActivity(activity);
  }

  // Sets the activity's presenter field through the BaseActivity members injector; injecting twice
  // hands over the same presenter because of the DoubleCheck wrapper.
  private CommentEditActivity injectCommentEditActivity(CommentEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, commentEditPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CommentEditComponent.Builder {
    private CommentEditContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CommentEditContract.View view) {
      // checkNotNull throws a NullPointerException on a null view right here, before build is
      // reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CommentEditComponent build() {
      // appComponent is checked first, so when both values are missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.ixvatro.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }if (view == null) {
        throw new IllegalStateException(CommentEditContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentEditComponent(this);
    }
  }

  // Calls AppComponent.repositoryManager() on every get and turns a null result into a
  // NullPointerException with the given message.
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

  // Same adapter shape for the Application exposed by AppComponent.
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
