/*
 * Ends an RxJava stream when a LifecycleOwner reaches ON_DESTROY. bindToLifecycle(IView) applies
 * this only to views that are lifecycle owners and passes other views through unchanged. The owner
 * version adds takeUntil on an Observable that emits once on destruction.
 */
package com.ixvatro.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixvatro.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Ends a request when the page that made it is destroyed.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (view instanceof LifecycleOwner) {
            return bindToLifecycle((LifecycleOwner) view);
        }
        return upstream -> upstream;
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        // takeUntil completes the downstream and disposes the upstream as soon as destroyed emits.
        return upstream -> upstream.takeUntil(destroyed(owner));
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // A lifecycle that is already destroyed sends no further events, so the signal is
            // emitted right away.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
