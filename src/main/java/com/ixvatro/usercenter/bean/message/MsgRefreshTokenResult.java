/*
 * Wraps MsgRefreshTokenData as resultData inside a BaseMsgResult response for a token refresh.
 */
package com.ixvatro.usercenter.bean.message;

import com.ixvatro.message.bean.result.BaseMsgResult;

public class MsgRefreshTokenResult extends BaseMsgResult {
    /*用户信息*/
    private MsgRefreshTokenData resultData;

    public MsgRefreshTokenData getResultData() {
        return resultData;
    }

    public void setResultData(MsgRefreshTokenData resultData) {
        this.resultData = resultData;
    }

    /**
     * MsgRefreshTokenData has no toString of its own, so resultData prints with whatever it
     * inherits.
     */
    @Override
    public String toString() {
        return "MsgRefreshTokenResult{" +
                "resultData=" + resultData +
                '}';
    }
}
