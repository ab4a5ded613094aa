package com.ixvatro.commonsdk.http;

import java.io.Serializable;

/**
 * Envelope of the upload server's answers.
 */
public class Result implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
