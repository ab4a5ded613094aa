/*
 * Gives a NewsDetailActivity its presenter through Dagger's members-injection contract. The
 * injector keeps a presenter provider, and each injectMembers call takes a value from it and
 * passes it to the shared BaseActivity helper.
 */
package com.ixvatro.detail.mvp.ui.activity.newdetail;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  private final Provider<BaseDetailPresenter> mPresenterProvider;

  public NewsDetailActivity_MembersInjector(Provider<BaseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailActivity> create(
      Provider<BaseDetailPresenter> mPresenterProvider) {
    return new NewsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // The presenter is set through BaseActivity's injector helper, not on NewsDetailActivity
    // itself, so presenter wiring stays in one place for all activities built on that base.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
