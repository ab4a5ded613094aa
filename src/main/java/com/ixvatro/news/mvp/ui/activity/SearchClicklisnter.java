/*
 * Click callbacks for deleting history entries and for history, keyword and news taps, implemented
 * by SearchActivity.
 */
package com.ixvatro.news.mvp.ui.activity;

import com.ixvatro.news.bean.newback.NewsData;

public interface SearchClicklisnter {
    void onClickDelete(int pos);

    void onClickHistory(String history);

    void onClickKeyWord(String keyword);
    void onClickNews(NewsData newsData);
}
