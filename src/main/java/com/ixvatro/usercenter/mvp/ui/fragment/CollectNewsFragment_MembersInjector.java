/*
 * Dagger member injector for CollectNewsFragment: it holds a presenter provider and, on each
 * injectMembers call, hands a presenter from it to the shared base-fragment injector.
 */
package com.ixvatro.usercenter.mvp.ui.fragment;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.usercenter.mvp.presenter.CollectNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectNewsFragment_MembersInjector implements MembersInjector<CollectNewsFragment> {
  private final Provider<CollectNewsPresenter> mPresenterProvider;

  public CollectNewsFragment_MembersInjector(Provider<CollectNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectNewsFragment> create(
      Provider<CollectNewsPresenter> mPresenterProvider) {
    return new CollectNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectNewsFragment instance) {
    // Asks the provider at every injection, so whether fragments share one presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
