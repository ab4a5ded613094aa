/*
 * Wraps a single list of service items held in the field serveList.
 */
package com.ixvatro.news.bean;

import java.util.ArrayList;

public class ServieList {
    private ArrayList<ServiceItem> serveList;

    public ArrayList<ServiceItem> getServeList() {
        return serveList;
    }

}
