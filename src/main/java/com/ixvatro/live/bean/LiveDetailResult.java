/*
 * Response of the live detail call: the base result plus its detail data.
 */
package com.ixvatro.live.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class LiveDetailResult extends BaseResult {
    private LiveDetailData data;

    public LiveDetailData getData() {
        return data;
    }
}
