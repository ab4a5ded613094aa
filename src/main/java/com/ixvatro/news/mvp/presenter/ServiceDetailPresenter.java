/*
 * Fetches the service type list through the model and passes it to the view, with the subscription
 * bound to the view's lifecycle. getData is the only entry point. On success it hides loading and
 * forwards the ServiceListResult; on error it hides loading and shows a message.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.ServiceListResult;
import com.ixvatro.news.mvp.contract.ServiceDetailContract;

import javax.inject.Inject;

@ActivityScope
public class ServiceDetailPresenter extends BasePresenter<ServiceDetailContract.Model, ServiceDetailContract.View> {
    /**
     * Set by ServiceDetailPresenter_MembersInjector after the constructor returns, so it is still
     * null while the constructor runs.
     */
    @Inject
    Application mApplication;

    @Inject
    public ServiceDetailPresenter(ServiceDetailContract.Model model, ServiceDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getData() {
        // getData never calls showLoading itself, yet both callbacks call hideLoading, so a
        // success or a failure always clears the view's loading state.
        mModel.getServiceTypeResult().compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<ServiceListResult>() {
                    @Override
                    public void onNext(ServiceListResult serviceListResult) {
                        mRootView.hideLoading();
                        mRootView.onServiceTypeResult(serviceListResult);
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });
    }
}
