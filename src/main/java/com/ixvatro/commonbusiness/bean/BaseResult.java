package com.ixvatro.commonbusiness.bean;

import java.io.Serializable;

/**
 * Envelope of the business API's answers: an outer code, and a result with its own code when the
 * call reached the service. A code of 0 or above is success.
 */
public class BaseResult implements Serializable {
    private int code;
    private String msg;
    private Result result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
