package com.ixvatro.arms.rxcache.exception;

/**
 * Nothing is cached under the key that was asked for.
 */
public class RxCacheNullException extends RuntimeException {

    public RxCacheNullException(String key) {
        super("No cache for key: " + key);
    }
}
