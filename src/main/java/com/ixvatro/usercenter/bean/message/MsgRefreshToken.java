/*
 * Holds one refresh token, set in the constructor, with no getter.
 */
package com.ixvatro.usercenter.bean.message;

public class MsgRefreshToken {

    private String refreshToken;

    public MsgRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
