package com.ixvatro.message.bean.result;

/**
 * The "result" part of every reply; code is text, "0" meaning success.
 */
public class MsgResult {
    private String code;

    public MsgResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
