package com.ixvatro.router.callback;

/**
 * Result of a provider method that answers later.
 */
public interface RouterDataCallBack {

    void onSuccess(Object data);

    void onFailed(String message);
}
