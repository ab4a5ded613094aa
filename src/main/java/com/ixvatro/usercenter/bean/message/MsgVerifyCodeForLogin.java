/*
 * Holds one phone number, set in the constructor, with no getter or setter.
 */
package com.ixvatro.usercenter.bean.message;

public class MsgVerifyCodeForLogin {
    /*手机号登录,用于获取验证码*/
    private String phone;

    public MsgVerifyCodeForLogin(String phone) {
        this.phone = phone;
    }
}
