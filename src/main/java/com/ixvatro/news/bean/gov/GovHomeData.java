/*
 * Holds two lists read from one response, office entries and top news items; nothing here assigns
 * them, so they start null.
 */
package com.ixvatro.news.bean.gov;

import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class GovHomeData {

    private ArrayList<GovInfo> officelist;

    private ArrayList<NewsData> toplist;

    public ArrayList<GovInfo> getOfficelist() {
        return officelist;
    }

    public ArrayList<NewsData> getToplist() {
        return toplist;
    }

}
