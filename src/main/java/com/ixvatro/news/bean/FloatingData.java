/*
 * A read-only holder for a floating entry, combining an image, an article reference, category
 * details and a redirect address. It has only getters, so something else must fill the private
 * fields directly.
 */
package com.ixvatro.news.bean;

public class FloatingData {
    private String articleId;
    private String articleType;
    private String imgUrl;
    private String id;
    /**
     * isShow is a string, not a boolean, so callers must compare its text.
     */
    private String isShow;
    private String type;
    private String categoryId;
    private String categoryName;
    /**
     * The getter isHaveCategoryChild returns this flag, which stays false when it is never set.
     */
    private boolean isHaveCategoryChild;
    private String clientMenuId;
    private String redirectUrl;
    private String categoryHref;
    private String realCategoryId;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getType() {
        return type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isHaveCategoryChild() {
        return isHaveCategoryChild;
    }

    public String getClientMenuId() {
        return clientMenuId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCategoryHref() {
        return categoryHref;
    }

    public String getRealCategoryId() {
        return realCategoryId;
    }
}
