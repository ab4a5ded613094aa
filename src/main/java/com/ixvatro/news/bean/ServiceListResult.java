/*
 * A result wrapper whose getData returns the service list stored in a field named item.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

import java.util.ArrayList;

public class ServiceListResult extends BaseResult {
    private ArrayList<ServiceItem> item;

    public ArrayList<ServiceItem> getData() {
        return item;
    }
}
