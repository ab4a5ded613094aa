/*
 * Carries one comment or reply with its author. Callers fill it through setters and read it
 * through getters. Nothing is checked, so unset strings stay null and userSysType stays 0.
 */
package com.ixvatro.comment.bean;

import java.util.ArrayList;

/**
 * A comment or reply as it is sent: the article, the text, the attached picture or video and the
 * writing user.
 */
public class CommentSubmitData {
    private String articleId;
    private String categoryId;
    private String sysCode;
    private String content;
    /**
     * Has a setter but no getter in this class, as do userToken, commentId and replyCommentId.
     */
    private String userClientId;
    private String userOpenId;
    private String userToken;
    private int userSysType;
    private String userName;
    private String userIcon;
    private String commentId;
    private String replyCommentId;
    /**
     * imagePath and videoUrl are independent fields; nothing here stops both from being set at
     * once.
     */
    private String imagePath;
    private String videoUrl;
    /**
     * Has a getter but no setter. On a new instance getImageUrls returns null, and it returns the
     * field itself, so changes made to the returned list show here.
     */
    private ArrayList<String> imageUrls;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserClientId(String userClientId) {
        this.userClientId = userClientId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getUserSysType() {
        return userSysType;
    }

    public void setUserSysType(int userSysType) {
        this.userSysType = userSysType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }
}
