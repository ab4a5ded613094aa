/*
 * A search response with news items under a field named list; the getter returns the stored list
 * itself, which stays null if it is never filled.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class AskSearchData extends BaseResult {

    private ArrayList<NewsData> list;

    public ArrayList<NewsData> getList() {
        return list;
    }
}
