/*
 * Injects the presenter into a MessageCollectFragment for Dagger. create wraps a Provider, and
 * each injectMembers call takes one presenter from it and passes it to the base fragment's
 * injector, which sets the mPresenter field that the list and delete requests go through.
 */
package com.ixvatro.message.mvp.ui.fragment;

import com.ixvatro.arms.base.BaseFragment_MembersInjector;
import com.ixvatro.message.mvp.presenter.MessageCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCollectFragment_MembersInjector implements MembersInjector<MessageCollectFragment> {
  private final Provider<MessageCollectPresenter> mPresenterProvider;

  public MessageCollectFragment_MembersInjector(Provider<MessageCollectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCollectFragment> create(
      Provider<MessageCollectPresenter> mPresenterProvider) {
    return new MessageCollectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCollectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
