package com.ixvatro.usercenter.common;

/**
 * Progress of a third-party sign-in started through ThirdLoginManager.
 */
public interface ThirdLoginlistener {
    void showLoading();

    void onFail(Exception e);
}
