/*
 * Carries a single flag, read through isReLogin and with no setter.
 */
package com.ixvatro.usercenter.bean;

public class BindPhoneData {
    //是否重新登录
    private boolean reLogin;

    public boolean isReLogin() {
        return reLogin;
    }
}
