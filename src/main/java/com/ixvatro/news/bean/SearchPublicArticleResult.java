/*
 * A search result for public articles, holding news items under a field named items, in the
 * plural, unlike the other search results.
 */
package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class SearchPublicArticleResult extends BaseResult {
    private ArrayList<NewsData> items;

    public ArrayList<NewsData> getItems() {
        return items;
    }
}
