/*
 * Holds one submitted tip as read-only data: title, content, sender name, contact info and
 * createAt as a long. It has getters and no setters, so its fields are filled from outside.
 */
package com.ixvatro.mine.bean;

/**
 * One news tip the user sent in.
 */
public class BrokeData {
    private String title;
    private String content;
    private String name;
    private String contactInfo;
    private long createAt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public long getCreateAt() {
        return createAt;
    }
}
