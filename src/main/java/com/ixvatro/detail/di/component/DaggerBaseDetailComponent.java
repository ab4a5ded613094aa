/*
 * Implements BaseDetailComponent by wiring providers once in initialize and then reading them on
 * each inject call. Two small adapter providers take the repository manager and the Application
 * from the AppComponent and feed the model; the model and the bound view then feed the presenter.
 * Model and presenter are wrapped in DoubleCheck, so one component instance hands the same
 * presenter to every activity it injects. Build through builder(), which refuses to build until
 * both the view and the AppComponent are set.
 */
package com.ixvatro.detail.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;
import com.ixvatro.detail.mvp.model.BaseDetailModel;
import com.ixvatro.detail.mvp.model.BaseDetailModel_Factory;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter_Factory;
import com.ixvatro.detail.mvp.ui.activity.GalleryActivity;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBaseDetailComponent implements BaseDetailComponent {
  private Provider<BaseDetailModel> baseDetailModelProvider;

  private Provider<BaseDetailContract.View> viewProvider;

  private Provider<BaseDetailPresenter> baseDetailPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private DaggerBaseDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static BaseDetailComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is created before the one that consumes it, because the factories
  // keep the provider references they are given.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Nothing is fetched from AppComponent here; the adapter providers call it only when the model
    // is first resolved.
    this.baseDetailModelProvider = DoubleCheck.provider(BaseDetailModel_Factory.create(repositoryManagerProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw Provider cast lets the model provider satisfy the presenter factory's parameter
    // type.
    this.baseDetailPresenterProvider = DoubleCheck.provider(BaseDetailPresenter_Factory.create((Provider) baseDetailModelProvider, viewProvider));
  }

  @Override
  public void inject(NewsDetailActivity activity) {
    injectNewsDetailActivity(activity);
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    injectGalleryActivity(galleryActivity);
  }

  // Assigns the presenter into the mPresenter member declared on the activity's base class;
  // because of DoubleCheck, repeated injections reuse the first presenter created.
  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, baseDetailPresenterProvider.get());
    return instance;
  }

  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, baseDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BaseDetailComponent.Builder {
    private AppComponent appComponent;

    private BaseDetailContract.View view;

    @Override
    public BaseDetailComponent build() {
      // Both checks run at build time, so a missing dependency fails here with
      // IllegalStateException rather than later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BaseDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseDetailComponent(this);
    }

    @Override
    public Builder view(BaseDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message instead of being
      // passed on to the model.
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
