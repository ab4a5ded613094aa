/*
 * Read-only holder with private fields and getters only, so values arrive by direct field writes
 * and absent ones stay null or 0.
 */
package com.ixvatro.detail.bean;

/**
 * A newspaper article as the paper detail endpoint sends it.
 */
public class PaperDetailData {
    private String articleId;
    private String sysCode;
    private String categoryId;
    private String shortTitle;
    private String title;
    private String description;
    private String shareUrl;
    private String cover;
    /**
     * Held as a long; it reads as 0 when absent.
     */
    private long newsTimestamp;

    public String getArticleId() {
        return articleId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCover() {
        return cover;
    }

    public long getNewsTimestamp() {
        return newsTimestamp;
    }
}
