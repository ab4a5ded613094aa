/*
 * Builds the object graph for the history screen and fills a HistoryActivity's presenter field.
 * The Builder collects the activity's View and the shared AppComponent. initialize then wires
 * providers in dependency order: the repository manager from AppComponent feeds HistoryModel, and
 * the model, view and Application feed HistoryPresenter. The model and presenter providers are
 * memoized, so every inject call on one component instance hands out the same presenter, while a
 * fresh component gives a fresh presenter.
 */
package com.ixvatro.mine.di.component;

import android.app.Application;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.mine.mvp.contract.HistoryContract;
import com.ixvatro.mine.mvp.model.HistoryModel;
import com.ixvatro.mine.mvp.model.HistoryModel_Factory;
import com.ixvatro.mine.mvp.presenter.HistoryPresenter;
import com.ixvatro.mine.mvp.presenter.HistoryPresenter_Factory;
import com.ixvatro.mine.mvp.ui.activity.HistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerHistoryComponent implements HistoryComponent {
  private com_ixvatro_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<HistoryModel> historyModelProvider;

  private Provider<HistoryContract.View> viewProvider;

  private com_ixvatro_arms_di_component_AppComponent_application applicationProvider;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private DaggerHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static HistoryComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each of these adapters asks AppComponent again on every get() instead of holding a value, so
    // the repository manager and Application come from the app-wide graph.
    this.repositoryManagerProvider =
        new com_ixvatro_arms_di_component_AppComponent_repositoryManager(
            builder.appComponent);

    // DoubleCheck caches the first HistoryModel it creates; this provider must exist before the
    // presenter factory below, which takes it as an argument.
    this.historyModelProvider =
        DoubleCheck.provider(HistoryModel_Factory.create(repositoryManagerProvider));

    // Returns the View handed to the builder; no new view is created.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.applicationProvider =
        new com_ixvatro_arms_di_component_AppComponent_application(builder.appComponent);

    // The presenter is built lazily on the first get() and then cached for this component's
    // lifetime.
    this.historyPresenterProvider =
        DoubleCheck.provider(
            HistoryPresenter_Factory.create(
                (Provider) historyModelProvider, viewProvider, applicationProvider));
  }

  @Override
  public void inject(HistoryActivity activity) {
    injectHistoryActivity(activity);
  }

  /**
   * Calling get() here is what first creates the model and presenter if no earlier inject did.
   */
  private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, historyPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements HistoryComponent.Builder {
    private HistoryContract.View view;

    private AppComponent appComponent;

    @Override
    public HistoryComponent build() {
      // Forgetting either setter fails here with IllegalStateException; passing null to a setter
      // fails earlier, in checkNotNull.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HistoryContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    @Override
    public Builder view(HistoryContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_ixvatro_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_ixvatro_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Rejects a null from AppComponent at lookup time, so HistoryModel never receives a null
     * repository manager.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvatro_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_ixvatro_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
