/*
 * A search response like AskSearchData, except that its news items are read from a field named
 * item.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class AskSearchReult extends BaseResult {

    private ArrayList<NewsData> item;

    public ArrayList<NewsData> getItem() {
        return item;
    }
}
