/*
 * Holds one question's detail and exposes getters only, with no setters or constructor that fill
 * it. type and sysCode start as "ask", and replyTime and organization start as empty strings, so
 * those four read as non-null unless something replaces them.
 */
package com.ixvatro.detail.bean;

public class AskDetailData {
    private String id;
    private String type = "ask";
    private String sysCode = "ask";
    private String title;
    private String shareUrl;
    private String questionTime;
    private String replyTime = "";
    private String organization  = "";
    /**
     * Both counters read 0 until filled.
     */
    private int commentsNum;
    private int zanNum;
    private String headImage;
    private String shareLogo;

    public String getQuestionTime() {
        return questionTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getOrganization() {
        return organization;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public int getZanNum() {
        return zanNum;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getType() {
        return type;
    }

    public String getSysCode() {
        return sysCode;
    }


}
