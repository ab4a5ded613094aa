package com.ixvatro.message.bean.result;

/**
 * Reply of both upload endpoints; resultData is the JSON text of a list of MsgUploadMediaData.
 */
public class MsgUploadImagesResult extends BaseMsgResult {
    private String resultData;

    public String getResultData() {
        return resultData;
    }
}
