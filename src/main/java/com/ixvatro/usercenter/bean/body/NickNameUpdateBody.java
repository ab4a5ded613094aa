package com.ixvatro.usercenter.bean.body;

/**
 * Body of changeNickName: the new nickname.
 */
public class NickNameUpdateBody {
    private final String nickName;

    public NickNameUpdateBody(String nickName) {
        this.nickName = nickName;
    }
}
