/*
 * Response envelope holding one MsgResult field, inherited by the result types that extend it and
 * add their own payload.
 */
package com.ixvatro.message.bean.result;

public class BaseMsgResult {

    private MsgResult result;

    public MsgResult getResult() {
        return result;
    }

    public void setResult(MsgResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseMsgResult{" +
                "result=" + result +
                '}';
    }
}
