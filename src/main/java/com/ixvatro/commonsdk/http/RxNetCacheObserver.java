/*
 * RxJava Observer base that turns every Throwable into onError(-1) and ignores subscription and
 * completion; subclasses supply onNext and onError(int).
 */
package com.ixvatro.commonsdk.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxNetCacheObserver<R> implements Observer<R> {
    @Override
    public void onError(Throwable e) {
        onError(-1);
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
