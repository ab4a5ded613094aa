/*
 * Response type for getMsgDetailOrdinary in MessageApiService: the inherited MsgResult plus a
 * single MsgMessageDetailData object as resultData.
 */
package com.ixvatro.message.bean.result;

import com.ixvatro.message.bean.MsgMessageDetailData;

public class MsgMessageDetailResult extends BaseMsgResult {
    /**
     * Starts null, and the getter returns the stored reference rather than a copy.
     */
    private MsgMessageDetailData resultData;

    public MsgMessageDetailData getResultData() {
        return resultData;
    }

    public void setResultData(MsgMessageDetailData resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "MsgMessageDetailResult{" +
                "resultData=" + resultData +
                '}';
    }
}
