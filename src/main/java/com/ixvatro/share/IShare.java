/*
 * Read-only contract for share content (image, title, text, link, type and tracking ids) that
 * ShareManager reads when it builds a platform share.
 */
package com.ixvatro.share;

/**
 *
 * Description: 分享参数封装类 用于统一接受分享内容的入参
 */

public interface IShare {
    String getImageUrl();

    String getImagePath();

    String getTitle();

    String getText();

    String getUrl();

    String getShareType();

    String getArticleId();
    String getRecReuestId();
    String getSysCode();
}
