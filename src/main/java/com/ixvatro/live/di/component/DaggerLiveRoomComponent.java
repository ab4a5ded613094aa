/*
 * Wires the live-room dependency graph. The builder gathers an AppComponent and the view, and both
 * are required. initialize turns them into providers for the model and the presenter. inject then
 * hands the presenter to the activity's mPresenter. The model and presenter providers are
 * memoized, so one component instance yields a single model and a single presenter.
 */
package com.ixvatro.live.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.live.mvp.contract.LiveRoomContract;
import com.ixvatro.live.mvp.model.LiveRoomModel;
import com.ixvatro.live.mvp.model.LiveRoomModel_Factory;
import com.ixvatro.live.mvp.presenter.LiveRoomPresenter;
import com.ixvatro.live.mvp.presenter.LiveRoomPresenter_Factory;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveRoomComponent implements LiveRoomComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<LiveRoomModel> liveRoomModelProvider;

  private Provider<LiveRoomContract.View> viewProvider;

  private Provider<Application> applicationProvider;

  private Provider<LiveRoomPresenter> liveRoomPresenterProvider;

  private DaggerLiveRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static LiveRoomComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Nothing is cached here: each get() calls the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes the factory, so every presenter built from this component shares one
    // LiveRoomModel.
    this.liveRoomModelProvider = DoubleCheck.provider(LiveRoomModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.<LiveRoomContract.View>create(builder.view);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The presenter is built from the model, the bound view and the application. DoubleCheck means
    // repeated inject calls reuse the same presenter.
    this.liveRoomPresenterProvider = DoubleCheck.provider(LiveRoomPresenter_Factory.create((Provider) liveRoomModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(LiveRoomActivity activity) {
    injectLiveRoomActivity(activity);
  }

  private LiveRoomActivity injectLiveRoomActivity(LiveRoomActivity instance) {
    // Sets the presenter field through the base activity's injector. This has to happen before the
    // activity first uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, liveRoomPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements LiveRoomComponent.Builder {
    private AppComponent appComponent;

    private LiveRoomContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LiveRoomContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LiveRoomComponent build() {
      // Calling build before both setters fails with an IllegalStateException that names the
      // missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LiveRoomContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveRoomComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Checked on every get, so a null from the AppComponent fails at the point of use.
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
