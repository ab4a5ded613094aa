package com.ixvatro.mine.bean;

/**
 * One life-service entry: its picture, title and the page it opens.
 */
public class LifeServiceFocusData {
    private String imageUrl;
    private String title;
    private String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
