/*
 * Generic envelope for the government-site API: a status code and message around a payload of type
 * T, readable only through getters.
 */
package com.ixvatro.commonbusiness.bean.result;

import java.io.Serializable;

/**
 * Envelope of the government-site API's answers.
 */
public class BaseGovResult<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
