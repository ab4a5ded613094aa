/*
 * Loads news data for a fragment-scoped screen in a caller-chosen cache mode and hands each
 * NewsResult to the view through onResult. The subscription ends with the view's lifecycle.
 * cacheMode also controls side effects: when it equals ONLY_CACHE, the loading indicator and error
 * message are left untouched.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.mvp.contract.ServiceIndexContract;

import javax.inject.Inject;

@FragmentScope
public class ServiceIndexPresenter extends BasePresenter<ServiceIndexContract.Model, ServiceIndexContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public ServiceIndexPresenter(ServiceIndexContract.Model model, ServiceIndexContract.View rootView) {
        super(model, rootView);
    }

    /**
     * cacheMode is final because the anonymous observer reads it. With ONLY_CACHE, an error does
     * nothing and a result only calls onResult. With any other mode, an error hides loading and
     * shows "-1", and a result hides loading before onResult.
     */
    public void getData(final int cacheMode) {
        mModel.getData(cacheMode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<NewsResult>() {
                    @Override
                    public void onError(int code) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                            mRootView.showMessage("-1");
                        }
                    }

                    @Override
                    public void onNext(NewsResult newsResult) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                        }
                        // Runs in every cache mode, once for each value the model's observable
                        // emits.
                        mRootView.onResult(newsResult);
                    }
                });
    }
}
