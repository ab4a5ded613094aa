/*
 * Dagger members injector for a BaseDetailActivity of any presenter type P: create wraps a
 * presenter Provider, and each injectMembers call takes one presenter from it and hands it to the
 * base activity's presenter injection.
 */
package com.ixvatro.detail.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDetailActivity_MembersInjector<P extends BaseDetailPresenter>
        implements MembersInjector<BaseDetailActivity<P>> {
    private final Provider<P> mPresenterProvider;

    /**
     * 父类Presenter泛型分析
     *  BaseDetailActivity<P extends BaseDetailPresenter>
     *
     */

    public BaseDetailActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BaseDetailPresenter> MembersInjector<BaseDetailActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new BaseDetailActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseDetailActivity<P> instance) {
        // The presenter is assigned through the base activity's injector, because the field that
        // holds it belongs to that base class.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
