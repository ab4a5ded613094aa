package com.ixvatro.commonbusiness.bean.data;

import java.io.Serializable;

/**
 * List payload of the government-site API.
 */
public class BaseGovListData<T> implements Serializable {
    private T data;

    public T getData() {
        return data;
    }
}
