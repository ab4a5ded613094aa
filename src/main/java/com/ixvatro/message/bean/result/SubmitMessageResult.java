/*
 * Response type for submitMessage: the inherited MsgResult plus one MsgMessageListContent as
 * resultData, with no toString override.
 */
package com.ixvatro.message.bean.result;

import com.ixvatro.message.bean.MsgMessageListContent;

public class SubmitMessageResult extends BaseMsgResult {
    private MsgMessageListContent resultData;

    public MsgMessageListContent getResultData() {
        return resultData;
    }

    public void setResultData(MsgMessageListContent resultData) {
        this.resultData = resultData;
    }
}
