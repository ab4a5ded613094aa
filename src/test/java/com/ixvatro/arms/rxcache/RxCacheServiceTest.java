/*
 * Exercises RxCacheService's cache modes against one cache key, with a fresh temporary directory
 * as the cache before each test. One source emits a value and the other fails with IOException.
 * The assertions in modes() depend on their order: the first two run against an empty cache,
 * ONLY_NET then fills it, and later calls read what earlier ones wrote.
 */
package com.ixvatro.arms.rxcache;

import com.ixvatro.arms.rxcache.exception.RxCacheNullException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;

import io.reactivex.Observable;

/**
 * The cache modes models choose between.
 */
public class RxCacheServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static class Answer {
        String value;

        Answer(String value) {
            this.value = value;
        }
    }

    private static Observable<String> values(Observable<Answer> answers) {
        return answers.map(answer -> answer.value);
    }

    private static Observable<Answer> cached(Observable<Answer> source, int mode) {
        return new RxCacheService<>(source, mode, "key").buildCache(Answer.class);
    }

    @Before
    public void directory() {
        RxCacheProvider.setDirectory(folder.getRoot());
    }

    @Test
    public void modes() {
        Observable<Answer> net = Observable.just(new Answer("net"));
        Observable<Answer> down = Observable.error(new IOException("offline"));

        // With the cache empty, ONLY_CACHE signals RxCacheNullException. NET_CACHE has nothing to
        // fall back on, so it passes on the network error.
        cached(net, RxCacheUtil.ONLY_CACHE).test().assertError(RxCacheNullException.class);
        cached(down, RxCacheUtil.NET_CACHE).test().assertError(IOException.class);

        values(cached(net, RxCacheUtil.ONLY_NET)).test().assertValues("net");
        values(cached(down, RxCacheUtil.ONLY_CACHE)).test().assertValues("net");
        values(cached(down, RxCacheUtil.NET_CACHE)).test().assertValues("net");
        // CACHE_NET emits the cached value first and then the network one, which replaces the
        // cache entry, as the final ONLY_CACHE read shows.
        values(cached(Observable.just(new Answer("newer")), RxCacheUtil.CACHE_NET)).test().assertValues("net", "newer");
        values(cached(down, RxCacheUtil.ONLY_CACHE)).test().assertValues("newer");
    }
}
