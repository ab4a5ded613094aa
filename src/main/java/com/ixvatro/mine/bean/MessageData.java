/*
 * Read-only message record with no setters; in MessageResult, Gson fills one from each element of
 * the "item" array, including a long createAt value.
 */
package com.ixvatro.mine.bean;

public class MessageData {

    private String title;
    private String description;
    private String articleId;
    private String sysCode;
    private String type;
    private long createAt;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getType() {
        return type;
    }

    public long getCreateAt() {
        return createAt;
    }
}
