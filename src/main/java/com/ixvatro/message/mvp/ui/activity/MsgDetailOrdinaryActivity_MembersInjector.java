/*
 * A Dagger members injector that fills MsgDetailOrdinaryActivity's presenter. create wraps the
 * presenter provider, and injectMembers asks it for a presenter on each call.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.message.mvp.presenter.MessageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgDetailOrdinaryActivity_MembersInjector implements MembersInjector<MsgDetailOrdinaryActivity> {
  private final Provider<MessageDetailPresenter> mPresenterProvider;

  public MsgDetailOrdinaryActivity_MembersInjector(Provider<MessageDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgDetailOrdinaryActivity> create(
      Provider<MessageDetailPresenter> mPresenterProvider) {
    return new MsgDetailOrdinaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgDetailOrdinaryActivity instance) {
    // The base activity's injector stores the presenter in the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
