/*
 * Wraps one phone number as a request object, set once in the constructor.
 */
package com.ixvatro.message.bean;

public class MsgVerifyCode {
    private String phone;

    public MsgVerifyCode(String phone) {
        this.phone = phone;
    }
}
