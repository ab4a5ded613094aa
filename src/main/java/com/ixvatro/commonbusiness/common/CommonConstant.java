/*
 * Shared string keys that routing and list code compare against server fields.
 * DispatchContentHelper matches content type and sysCode values here to pick a detail page. All
 * comparisons use String.equals, so case matters.
 */
package com.ixvatro.commonbusiness.common;

public class CommonConstant {

    /**
     * 内容类型
     */
    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_COMMON = "common";
    public static final String TYPE_LIVE = "live";
    /**
     * Upper-case, unlike the other type values, so "ARTICLE" never equals the lower-case
     * SYSCODE_ARTICLE value "article".
     */
    public static final String TYPE_INFO_ARTICLE = "ARTICLE";
    public static final String TYPE_INFO_PUBLICINFO = "PUBLICINFO";
    public static final String TYPE_FOCUS = "home_banner";
    public static final String TYPE_ADVERT = "advert";
    /**
     * Same value as SYSCODE_SUBJECT; only which field is compared (type or sysCode) tells them
     * apart.
     */
    public static final String TYPE_SUBJECT = "subject";
    public static final String TYPE_MINI_PROGRAM = "applet"; //H5小程序
    public static final String TYPE_GOV_INFO = "gov_info";// 政务三务
    public static final String TYPE_LINK = "link";// 外链
    public static final String TYPE_AUDIO = "audio";// 音频
    /**
     * Shares the value "image" with SUBJECT_IMAGE. DispatchContentHelper routes this type to
     * /detail/picture unless sysCode is paper, which is checked first.
     */
    public static final String TYPE_IMAGE = "image";// 图片
    public static final String TYPE_HELP = "help";// 帮助
    /**
     * Same value as ASK and SYSCODE_ASK; DispatchContentHelper sends this type to the common
     * detail page.
     */
    public static final String TYPE_ASK = "ask";


    /**
     * 关键字
     */
    public static final String BANNER = "banner";
    public static final String SUBJECT_BIG_IMAGE = "bigimage";// 专题集等
    public static final String SUBJECT_IMAGE = "image";// 专题集等
    public static final String ASK = "ask";
    public static final String NORMAL = "normal";
    public static final String THREE = "three";
    public static final String SYSCODE_GOV = "gov";
    public static final String SYSCODE_SUBJECT = "subject";
    public static final String SYSCODE_ASK = "ask";
    public static final String SYSCODE_PAPER = "paper";
    public static final String SYSCODE_LIVE = "live";
    public static final String SYSCODE_ARTICLE = "article";
    public static final String PAPER_YCWB = "xxxx";
    public static final String PROJECT_CODE = "code_hljxw";

    /**
     * 视图类型
     */
    public static final String VIEW_TYPE_BANNER_IMAGE = "banner_image";
    public static final String VIEW_TYPE_BANNER_NO_TITLE = "banner_no_title";
    /**
     * These view-type values equal their own constant names, so they match only values written in
     * that exact form.
     */
    public static final String VIEW_TYPE_HU_DONG_WANT_MESSAGE = "VIEW_TYPE_HU_DONG_WANT_MESSAGE";
    public static final String VIEW_TYPE_MESSAGE = "VIEW_TYPE_MESSAGE";
    public static final String VIEW_TYPE_WANT_MESSAGE = "VIEW_TYPE_WANT_MESSAGE";
    public static final String VIEW_TYPE_PUBLIC_ARTICLE = "VIEW_TYPE_PUBLIC_ARTICLE";
    public static final String VIEW_TYPE_PUBLIC_ARTICLE_CATEGORY = "VIEW_TYPE_PUBLIC_ARTICLE_CATEGORY";
    public static final String VIEW_TYPE_SERVICE = "VIEW_TYPE_SERVICE";
    public static final String VIEW_TYPE_SERVICE_TOP = "VIEW_TYPE_SERVICE_TOP";

    /**
     * Each value is the lower-case form of its constant name.
     */
    public static final String COMMON_AIUI_INTENT_KEY = "common_aiui_intent_key";
    public static final String COMMON_AIUI_SETTING_CHANGE_FONT_SIZE = "common_aiui_setting_change_font_size";
    public static final String COMMON_AIUI_COMMENT_MINE = "common_aiui_comment_mine";
}
