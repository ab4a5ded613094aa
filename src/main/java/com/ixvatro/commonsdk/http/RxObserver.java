/*
 * RxJava Observer base that logs each error and reports it to subclasses as onError(-1). An
 * RxCacheNullException is reported only when the network is down. onSubscribe and onComplete do
 * nothing.
 */
package com.ixvatro.commonsdk.http;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.rxcache.exception.RxCacheNullException;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T> implements Observer<T> {

    private String cache_control = "";

    public RxObserver() {

    }
    public RxObserver(String cache_control) {
       this.cache_control = cache_control;
    }

    @Override
    public void onError(Throwable e) {
        MLog.printStackTrace(e);
        //配合 rxCache 判断是否需要缓存 成功后再缓存
        if (e instanceof RxCacheNullException) {
            //RxCacheNullException 非重要本地缓存异常，无网络时会抛出此异常，有网络和有缓存时不会走 error
            if (!NetworkUtils.isNetConnected(BaseApplication.getContext())) {
                // With a connection, the exception is swallowed, so the subclass's onError(int) is
                // not called for it.
                onError(-1);

            }
        } else {
            onError(-1);
        }
    }

    /**
     * 失败回调
     * @param code 代码
     */
    public abstract void onError(int code);

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

}
