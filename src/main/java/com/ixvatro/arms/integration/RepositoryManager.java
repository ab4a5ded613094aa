/*
 * Supplies Retrofit services and cache wrappers. Retrofit creates each service interface on its
 * first request, and the same object is returned after that; every cache call builds a new
 * RxCacheService.
 */
package com.ixvatro.arms.integration;

import com.ixvatro.arms.rxcache.RxCacheService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once and keeps it.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }

    @Override
    public <T> RxCacheService<T> obtainCacheService(Observable<T> source, int cacheMode, String key) {
        return new RxCacheService<>(source, cacheMode, key);
    }
}
