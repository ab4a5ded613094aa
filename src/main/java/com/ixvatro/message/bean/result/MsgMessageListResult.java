package com.ixvatro.message.bean.result;

import com.ixvatro.message.bean.MsgMessageListData;

/**
 * Reply of /v1/threads/list: one page of messages.
 */
public class MsgMessageListResult extends BaseMsgResult {
    private MsgMessageListData resultData;

    public MsgMessageListData getResultData() {
        return resultData;
    }
}
