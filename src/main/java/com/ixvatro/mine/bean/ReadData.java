/*
 * Each instance is a row of a LitePal table through DataSupport. Its private fields are the
 * columns, and saving, finding and deleting come from that base class. The class itself only holds
 * values through plain getters and setters.
 */
package com.ixvatro.mine.bean;

import org.litepal.crud.DataSupport;

/**
 * One read article in the reading history (LitePal table ReadData). A row with a positive count is
 * a day header made by ReadHistoryManager.convert, never stored.
 */
public class ReadData extends DataSupport {

    private String articleId;
    private String type;
    private String sysCode;
    private String title;
    private String paperName;
    private long readTime;
    /**
     * A day header is recognised by a count above 0, so an article row keeps the default 0.
     */
    private int count;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
