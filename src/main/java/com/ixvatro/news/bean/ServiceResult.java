/*
 * A result wrapper that exposes one ServiceAll, stored as item, through getData.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

public class ServiceResult extends BaseResult {
    private ServiceAll item;

    public ServiceAll getData() {
        return item;
    }
}
