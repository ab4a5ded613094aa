package com.ixvatro.arms.integration;

import com.ixvatro.arms.rxcache.RxCacheService;

import io.reactivex.Observable;

/**
 * Where models get their data: Retrofit services and the response cache.
 */
public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);

    <T> RxCacheService<T> obtainCacheService(Observable<T> source, int cacheMode, String key);
}
