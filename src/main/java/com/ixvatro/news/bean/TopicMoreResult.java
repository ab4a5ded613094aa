/*
 * A result wrapper that maps the JSON key items onto data through SerializedName and returns that
 * list of news items from getData.
 */
package com.ixvatro.news.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.List;

public class TopicMoreResult extends BaseResult {


    @SerializedName(value = "items")
    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}
