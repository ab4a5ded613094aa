/*
 * Wraps login data in the shared BaseMsgResult response, holding the user information as
 * resultData.
 */
package com.ixvatro.usercenter.bean.message;

import com.ixvatro.message.bean.result.BaseMsgResult;

public class MsgLoginResult extends BaseMsgResult {
    /*用户信息*/
    private MsgLoginData resultData;

    public MsgLoginData getResultData() {
        return resultData;
    }

    public void setResultData(MsgLoginData resultData) {
        this.resultData = resultData;
    }

    /**
     * Prints only resultData and does not call super.toString().
     */
    @Override
    public String toString() {
        return "MsgLoginResult{" +
                "resultData=" + resultData +
                '}';
    }
}
