/*
 * Wires the Dagger graph for the search activity. The builder takes a search view and an
 * AppComponent, initialize links the providers, and inject places a SearchPresenter into the
 * activity. The repository manager and the application come from the AppComponent on each request.
 * The model and the presenter are memoized with DoubleCheck, so there is one of each per component
 * instance. The presenter is built from the model, the bound view and the application, so it has
 * to be created after them.
 */
package com.ixvatro.news.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.news.mvp.contract.SearchContract;
import com.ixvatro.news.mvp.model.SearchModel;
import com.ixvatro.news.mvp.model.SearchModel_Factory;
import com.ixvatro.news.mvp.presenter.SearchPresenter;
import com.ixvatro.news.mvp.presenter.SearchPresenter_Factory;
import com.ixvatro.news.mvp.ui.activity.SearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent implements SearchComponent {
  // Single model per component, because DoubleCheck caches the first instance.
  private Provider<SearchModel> searchModelProvider;

  private Provider<SearchContract.View> viewProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  // Forwards each get call to AppComponent.repositoryManager() without caching.
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be set before the model factory that consumes it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManagerProvider));
    // Always yields the view supplied through the builder.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Last in the chain since it takes the three providers above. DoubleCheck makes repeated
    // inject calls on one component reuse a single presenter.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create((Provider) searchModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  // Fills mPresenter through BaseActivity_MembersInjector with the memoized presenter.
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SearchComponent.Builder {
    private SearchContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchContract.View view) {
      // Throws as soon as a null view is passed, instead of waiting until build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchComponent build() {
      // Both required inputs are checked, AppComponent first. A component is only constructed once
      // both are present.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent produces an exception with this message,
      // not a null value.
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
      // The Application is checked for null in the same way.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
