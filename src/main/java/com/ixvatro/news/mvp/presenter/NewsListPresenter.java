/*
 * Drives the news list screen. Each of its two request methods subscribes to the model's
 * Observable, bound to the view lifecycle, with work on the IO scheduler and callbacks on the
 * Android main thread. Loading is shown on subscribe. On success the NewResultBack is unwrapped
 * with getData and passed to returnNewsListData. On failure loading is hidden and "-1" is shown
 * unless the cache mode is RxCacheUtil.ONLY_CACHE.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.newback.NewResultBack;
import com.ixvatro.news.mvp.contract.NewsListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@FragmentScope
public class NewsListPresenter extends BasePresenter<NewsListContract.Model, NewsListContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public NewsListPresenter(NewsListContract.Model model, NewsListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Plain channel list; the cache mode is passed to the model and also decides, on error,
     * whether the loading and error UI is touched.
     */
    public void getNewsListDataRequeset(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode, String cid) {

        mModel.getNewsListData(cacheMode, channelId, pageNum, pageSize, siteCode, cid)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NewResultBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(NewResultBack result) {
                        // Any exception from the view callback is logged; hideLoading runs before
                        // returnNewsListData so the loading indicator is always hidden.
                        try {
                            mRootView.hideLoading();
                            mRootView.returnNewsListData(result.getData());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(int type) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();  //请求完成后隐藏加载框
                            mRootView.showMessage("-1");  //弹出异常信息
                        }

                    }
                });

    }

    /**
     * Home first list: on page 1 the model merges banner and service rows into the result. Unlike
     * getNewsListDataRequeset, success hides loading only when cacheMode is not ONLY_CACHE.
     */
    public void getHomeFirstNewsListDataRequeset(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode) {
        mModel.getHomeFirstNewsListData(cacheMode, channelId, pageNum, pageSize, siteCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NewResultBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(NewResultBack result) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) mRootView.hideLoading();
                        mRootView.returnNewsListData(result.getData());
                    }

                    @Override
                    public void onError(int type) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();  //请求完成后隐藏加载框
                            mRootView.showMessage("-1");  //弹出异常信息
                        }

                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
