/*
 * A search result with news items under a field named item; it has the same shape as
 * AskSearchReult but is a separate type.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class SearchNews extends BaseResult {
    private ArrayList<NewsData> item;

    public ArrayList<NewsData> getItem() {
        return item;
    }
}
