/*
 * Single-method callback that receives one value of type T.
 */
package com.ixvatro.arms.http.imageloader;

public interface ImageCallBack<T> {

    void call(T t);
}
