/*
 * Response type for getMsgFieldListAll in MessageApiService: the inherited MsgResult plus
 * resultData, a list of MsgFieldContent entries.
 */
package com.ixvatro.message.bean.result;

import com.ixvatro.message.bean.MsgFieldContent;

import java.util.ArrayList;

public class MsgFieldResult extends BaseMsgResult {
    /**
     * Starts null, and the getter hands back the stored list itself rather than a copy.
     */
    private ArrayList<MsgFieldContent> resultData;

    public ArrayList<MsgFieldContent> getResultData() {
        return resultData;
    }

    public void setResultData(ArrayList<MsgFieldContent> resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "MsgFieldResult{" +
                "resultData=" + resultData +
                '}';
    }
}
