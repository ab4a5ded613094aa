/*
 * Carries the phone number, verify code and unionCode for a phone login. All three are set once in
 * the constructor and have no getters.
 */
package com.ixvatro.usercenter.bean.message;

public class MsgPhoneLogin {
    /*登录手机号*/
    private String phone;

    /*登录验证码*/
    private String verifyCode;

    private String unionCode;

    public MsgPhoneLogin(String phone, String verifyCode, String unionCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.unionCode = unionCode;
    }
}
