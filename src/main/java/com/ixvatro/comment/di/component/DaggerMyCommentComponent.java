/*
 * Implements MyCommentComponent for a fragment rather than an activity. The builder gathers the
 * view and AppComponent, and initialize chains the providers: repository manager to model, then
 * model, view and Application to presenter. The model and presenter providers are wrapped in
 * DoubleCheck, so one of each exists per component instance. inject places that presenter into
 * MyCommentFragment through the BaseFragment members injector. build requires both builder values.
 */
package com.ixvatro.comment.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.comment.mvp.model.MyCommentModel;
import com.ixvatro.comment.mvp.model.MyCommentModel_Factory;
import com.ixvatro.comment.mvp.presenter.MyCommentPresenter;
import com.ixvatro.comment.mvp.presenter.MyCommentPresenter_Factory;
import com.ixvatro.comment.mvp.ui.fragment.MyCommentFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCommentComponent implements MyCommentComponent {
  private Provider<MyCommentModel> myCommentModelProvider;

  private Provider<MyCommentContract.View> viewProvider;

  private Provider<MyCommentPresenter> myCommentPresenterProvider;

  private DaggerMyCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static MyCommentComponent.Builder builder() {
    return new Builder();
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck caches the first MyCommentModel, so later gets return the same object without
    // asking AppComponent again.
    this.myCommentModelProvider =
        DoubleCheck.provider(MyCommentModel_Factory.create(repositoryManagerProvider));
    // Wraps the non-null view from the builder in a provider that always returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter is built lazily from the three providers on the first get and then memoized.
    this.myCommentPresenterProvider =
        DoubleCheck.provider(
            MyCommentPresenter_Factory.create(
                (Provider) myCommentModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(MyCommentFragment myCommentFragment) {
    injectMyCommentFragment(myCommentFragment);
  }

  // Uses the BaseFragment members injector, not the activity one, to set the fragment's presenter
  // field; repeated injection reuses one presenter.
  private MyCommentFragment injectMyCommentFragment(MyCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, myCommentPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MyCommentComponent.Builder {
    private MyCommentContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MyCommentContract.View view) {
      // checkNotNull throws a NullPointerException at once on a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyCommentComponent build() {
      // The AppComponent check comes first, so its message wins when both values are absent.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.ixvatro.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }if (view == null) {
        throw new IllegalStateException(MyCommentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCommentComponent(this);
    }
  }

  // Reads repositoryManager() from AppComponent on each get and throws when that value is null.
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

  // Reads application() from AppComponent on each get with the same null check.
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
