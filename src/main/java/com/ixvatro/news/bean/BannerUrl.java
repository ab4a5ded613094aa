package com.ixvatro.news.bean;

import java.io.Serializable;

/**
 * One picture of a subject banner: its address and its description.
 */
public class BannerUrl implements Serializable {
    private String url;
    private String dec;

    public String getUrl() {
        return url;
    }

    public String getDec() {
        return dec;
    }
}
