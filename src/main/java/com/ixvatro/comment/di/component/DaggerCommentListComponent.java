/*
 * Implements CommentListComponent by building its provider graph in the constructor and then
 * serving injections from it. The builder gathers the list view and AppComponent. initialize links
 * a repository-manager adapter to the model, the view to an instance provider, and all of them to
 * the presenter. The model and presenter providers are wrapped in DoubleCheck, so each exists once
 * per component instance. build refuses to run until both inputs are set.
 */
package com.ixvatro.comment.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.comment.mvp.contract.CommentListContract;
import com.ixvatro.comment.mvp.model.CommentListModel;
import com.ixvatro.comment.mvp.model.CommentListModel_Factory;
import com.ixvatro.comment.mvp.presenter.CommentListPresenter;
import com.ixvatro.comment.mvp.presenter.CommentListPresenter_Factory;
import com.ixvatro.comment.mvp.ui.activity.CommentListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommentListComponent implements CommentListComponent {
  private Provider<CommentListModel> commentListModelProvider;

  private Provider<CommentListContract.View> viewProvider;

  private Provider<CommentListPresenter> commentListPresenterProvider;

  private DaggerCommentListComponent(Builder builder) {
    initialize(builder);
  }

  public static CommentListComponent.Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // The model provider is memoized, so the repository manager is asked for only once, when the
    // first model is created.
    this.commentListModelProvider =
        DoubleCheck.provider(CommentListModel_Factory.create(repositoryManagerProvider));
    // The view from the builder is returned unchanged by every get; it cannot be null, because the
    // builder checked it.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter receives its model, view and Application through providers, and DoubleCheck
    // keeps the first presenter it creates.
    this.commentListPresenterProvider =
        DoubleCheck.provider(
            CommentListPresenter_Factory.create(
                (Provider) commentListModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(CommentListActivity commentListActivity) {
    injectCommentListActivity(commentListActivity);
  }

  // Assigns the presenter through the BaseActivity members injector; every inject on this
  // component delivers the same presenter object.
  private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, commentListPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CommentListComponent.Builder {
    private CommentListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CommentListContract.View view) {
      // A null view is rejected immediately with a NullPointerException from checkNotNull.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CommentListComponent build() {
      // When both inputs are missing, the AppComponent check runs first and determines the
      // exception message.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.ixvatro.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }if (view == null) {
        throw new IllegalStateException(CommentListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentListComponent(this);
    }
  }

  // Forwards each get to AppComponent.repositoryManager() and throws if that method returns null.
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

  // Forwards each get to AppComponent.application() with the same null check.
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
