/*
 * Pairs the shared BaseResult fields with an ask detail payload.
 */
package com.ixvatro.detail.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class AskDetailResult extends BaseResult {
    private AskDetailData data;

    public AskDetailData getData() {
        return data;
    }
}
