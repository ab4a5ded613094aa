/*
 * Paper detail response whose payload can arrive under item or data; getData prefers item.
 */
package com.ixvatro.detail.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class PaperDetailResult extends BaseResult {
    private PaperDetailData data;
    private PaperDetailData item;
    public PaperDetailData getData() {
        return item != null ? item : data;
    }

    /**
     * Fills only data, which getData returns only while item is null.
     */
    public void setData(PaperDetailData data) {
        this.data = data;
    }
}
