/*
 * Turns a request into an Observable that follows the cache mode. net stores every value it emits
 * under the key; cache reads the stored value at subscription and fails with RxCacheNullException
 * when there is none.
 */
package com.ixvatro.arms.rxcache;

import com.ixvatro.arms.rxcache.exception.RxCacheNullException;

import io.reactivex.Observable;

/**
 * A request and the cache mode and key it is cached under; see RxCacheUtil for the modes.
 */
public class RxCacheService<T> {
    private final Observable<T> source;
    private final int cacheMode;
    private final String key;

    public RxCacheService(Observable<T> source, int cacheMode, String key) {
        this.source = source;
        this.cacheMode = cacheMode;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public <R> Observable<R> buildCache(Class<R> type) {
        // The cast assumes the source emits values of type R; nothing checks that here.
        Observable<R> net = ((Observable<R>) source).doOnNext(value -> RxCacheProvider.put(key, value));
        Observable<R> cache = Observable.defer(() -> {
            R value = RxCacheProvider.get(key, type);
            return value == null ? Observable.<R>error(new RxCacheNullException(key)) : Observable.just(value);
        });
        switch (cacheMode) {
            case RxCacheUtil.ONLY_CACHE:
                return cache;
            case RxCacheUtil.NET_CACHE:
                // Falls back only when the key's file exists; otherwise the network error is
                // passed on.
                return net.onErrorResumeNext(error -> RxCacheProvider.containsKey(key) ? cache : Observable.error(error));
            case RxCacheUtil.CACHE_NET:
                return Observable.concat(cache.onErrorResumeNext(Observable.empty()), net);
            default:
                return net;
        }
    }
}
