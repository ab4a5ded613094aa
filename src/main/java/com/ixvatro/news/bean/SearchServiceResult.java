/*
 * A search result whose item field holds service entries rather than news items.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

import java.util.ArrayList;

public class SearchServiceResult extends BaseResult {

    private ArrayList<ServiceItem> item;

    public ArrayList<ServiceItem> getItem() {
        return item;
    }
}
