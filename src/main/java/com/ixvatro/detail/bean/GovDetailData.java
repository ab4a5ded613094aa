/*
 * Read-only holder with private fields and getters only. No setters or constructor arguments
 * exist, so values reach the fields only by writing them directly, such as through reflection, and
 * absent ones keep Java defaults.
 */
package com.ixvatro.detail.bean;

import java.util.ArrayList;

/**
 * A government-site article as the gov detail endpoint sends it.
 */
public class GovDetailData {
    /**
     * Two identifiers are kept, articleId and id; nothing in this class links them.
     */
    private String articleId;
    private String id;
    private String sysCode;
    private String type;
    private String categoryId;
    private String listTitle;
    private String title;
    private String date;
    private String description;
    private String shareUrl;
    private String officeId;
    private String officeType;
    private String link;
    /**
     * Counts are primitives, so a missing value reads as 0, not null.
     */
    private int comments;
    private int likes;
    /**
     * Tags arrive as one string, not a list.
     */
    private String tags;
    /**
     * Null when absent, not an empty list, so callers must check before iterating.
     */
    private ArrayList<String> images;
    /**
     * Media items, likewise null when absent.
     */
    private ArrayList<GovMedia> mediaList;

    public String getArticleId() {
        return articleId;
    }

    public String getId() {
        return id;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getType() {
        return type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getLink() {
        return link;
    }

    public int getComments() {
        return comments;
    }

    public int getLikes() {
        return likes;
    }

    public String getTags() {
        return tags;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<GovMedia> getMediaList() {
        return mediaList;
    }
}
