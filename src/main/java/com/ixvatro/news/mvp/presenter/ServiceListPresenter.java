/*
 * Loads one page of the service list in a caller-chosen cache mode and forwards each NewsResult to
 * the view's onServiceResult, with the subscription tied to the view's lifecycle. It mirrors
 * ServiceIndexPresenter: in ONLY_CACHE mode it never touches the loading indicator and stays
 * silent on errors.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.mvp.contract.ServiceListContract;

import javax.inject.Inject;

@FragmentScope
public class ServiceListPresenter extends BasePresenter<ServiceListContract.Model, ServiceListContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public ServiceListPresenter(ServiceListContract.Model model, ServiceListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page goes to the model unchanged. Example: getData(2, ONLY_CACHE) that fails produces no
     * view call. The same page with another mode hides loading and shows "-1".
     */
    public void getData(int page, final int cacheMode) {
        mModel.getServiceList(page, cacheMode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<NewsResult>() {
                    @Override
                    public void onError(int code) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                            mRootView.showMessage("-1");
                        }
                    }

                    @Override
                    public void onNext(NewsResult result) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                        }
                        // Called whatever the cache mode, after any hideLoading, so the view gets
                        // the result with loading already cleared.
                        mRootView.onServiceResult(result);
                    }
                });
    }
}
