/*
 * Response wrapper pairing BaseResult fields with a GovDetailData payload.
 */
package com.ixvatro.detail.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class GovDetailResult extends BaseResult {

    private GovDetailData data;

    public GovDetailData getData() {
        return data;
    }

    public void setData(GovDetailData data) {
        this.data = data;
    }
}
