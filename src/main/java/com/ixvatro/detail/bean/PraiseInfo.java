/*
 * Local row that records a praise on one article. Extending LitePal's DataSupport gives it save,
 * update and delete, while its getters and setters are plain field access.
 */
package com.ixvatro.detail.bean;

import org.litepal.crud.DataSupport;

/**
 * An article the user has praised, kept locally (LitePal table PraiseInfo).
 */
public class PraiseInfo extends DataSupport {
    private String articleId;
    private String syscode;
    private String type;
    private int num;
    /**
     * Praise state is an int rather than a boolean, and isPraised returns it unchanged; num is
     * stored separately.
     */
    private int praised;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getSyscode() {
        return syscode;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int isPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }
}
