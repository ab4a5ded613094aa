/*
 * Pairs the shared BaseResult fields with an article detail payload.
 */
package com.ixvatro.detail.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class ArticleDetailResult extends BaseResult {
    private ArticleDetailData data;

    public ArticleDetailData getData() {
        return data;
    }
}
