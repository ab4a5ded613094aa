/*
 * A callback that receives one value of type T through onResult.
 */
package com.ixvatro.commonsdk.imgaEngine.Strategy;

public interface IResult<T> {

    void onResult(T result);
}
