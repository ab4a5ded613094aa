/*
 * Dagger members injector for GalleryActivity. It fixes the presenter type to BaseDetailPresenter,
 * and each injectMembers call takes a presenter from the Provider and assigns it through the base
 * activity injector.
 */
package com.ixvatro.detail.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
    private final Provider<BaseDetailPresenter> mPresenterProvider;

    /**
     * 父类Presenter泛型分析
     *  BaseDetailActivity<P extends BaseDetailPresenter>
     *  GalleryActivity extends BaseDetailActivity<BaseDetailPresenter>
     *
     */

    public GalleryActivity_MembersInjector(Provider<BaseDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GalleryActivity> create(Provider<BaseDetailPresenter> mPresenterProvider) {
        return new GalleryActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GalleryActivity instance) {
        // get is called on every injection, so the provider's scope decides whether activities
        // share a presenter instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
