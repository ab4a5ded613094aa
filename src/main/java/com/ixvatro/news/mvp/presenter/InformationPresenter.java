/*
 * Runs the three InformationContract queries for a fragment-scoped screen and hands each result to
 * its matching view callback. All three methods follow one pattern: the model Observable is bound
 * to the view lifecycle, then an RxObserver hides the loading view and forwards the NewsResult. On
 * error it hides loading and shows the message "-1". When actionType equals
 * RxCacheUtil.ONLY_CACHE, both the hiding and the error message are skipped, so a cache-only read
 * leaves the loading state untouched.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.mvp.contract.InformationContract;

import javax.inject.Inject;

@FragmentScope
public class InformationPresenter extends BasePresenter<InformationContract.Model,InformationContract.View>{
    @Inject
    Application mApplication;

    @Inject
    public InformationPresenter(InformationContract.Model model, InformationContract.View rootView) {
        super(model, rootView);
    }


    /**
     * actionType is passed to the model and also compared with RxCacheUtil.ONLY_CACHE to decide
     * whether the loading and error UI is touched.
     */
    public void getInformationIndex(int actionType,String keyword,int pageNum,String siteCode){
        mModel.getInformationIndex(actionType,keyword,pageNum,siteCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<NewsResult>() {
                    @Override
                    public void onNext(NewsResult newsResult) {

                        if (actionType != RxCacheUtil.ONLY_CACHE) mRootView.hideLoading();
                        mRootView.onInformationIndexResult(newsResult);
                    }

                    @Override
                    public void onError(int type) {
                        if (actionType != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();  //请求完成后隐藏加载框
                            mRootView.showMessage("-1");  //弹出异常信息
                        }

                    }
                });
    }

    /**
     * Same flow as getInformationIndex, ending in onInformationNewsListResult.
     */
    public void getInformationNewsList(int actionType,String keyword,int pageNum,String siteCode){
        mModel.getInformationNewsList(actionType,keyword,pageNum,siteCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<NewsResult>() {
                    @Override
                    public void onNext(NewsResult newsResult) {

                        if (actionType != RxCacheUtil.ONLY_CACHE) mRootView.hideLoading();
                        mRootView.onInformationNewsListResult(newsResult);
                    }

                    @Override
                    public void onError(int type) {
                        if (actionType != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();  //请求完成后隐藏加载框
                            mRootView.showMessage("-1");  //弹出异常信息
                        }

                    }
                });
    }

    /**
     * Same flow again, ending in onInformationCategoryListResult.
     */
    public void getInfomartionCategoryList(int actionType,String keyword,int pageNum,String siteCode){
        mModel.getInformationCategoryList(actionType,keyword,pageNum,siteCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<NewsResult>() {
                    @Override
                    public void onNext(NewsResult newsResult) {

                        if (actionType != RxCacheUtil.ONLY_CACHE) mRootView.hideLoading();
                        mRootView.onInformationCategoryListResult(newsResult);
                    }

                    @Override
                    public void onError(int type) {
                        if (actionType != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();  //请求完成后隐藏加载框
                            mRootView.showMessage("-1");  //弹出异常信息
                        }

                    }
                });
    }

}
