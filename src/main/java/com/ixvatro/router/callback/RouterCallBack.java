package com.ixvatro.router.callback;

import androidx.annotation.Nullable;

/**
 * Result of opening a route.
 */
public interface RouterCallBack {

    void onRouterSuccess(@Nullable String message);

    void onRouterFailed(@Nullable Throwable throwable);
}
