/*
 * Response type for getMsgSortList, whose comment says it fetches type and handling-department
 * fields: the inherited MsgResult plus a MsgSortContent list.
 */
package com.ixvatro.message.bean.result;

import com.ixvatro.message.bean.MsgSortContent;

import java.util.ArrayList;

public class MsgSortResult extends BaseMsgResult {
    /**
     * Starts null, and the getter returns this same list rather than a copy.
     */
    private ArrayList<MsgSortContent> resultData;

    public ArrayList<MsgSortContent> getResultData() {
        return resultData;
    }

    public void setResultData(ArrayList<MsgSortContent> resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "MsgSortResult{" +
                "resultData=" + resultData +
                '}';
    }
}
