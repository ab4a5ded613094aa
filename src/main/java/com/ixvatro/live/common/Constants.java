/*
 * String codes for live type and live status, compared with the text that LiveDetailData's getters
 * return.
 */
package com.ixvatro.live.common;

public class Constants {

    public static String LIVE_TYPE_VIDEO = "1";//视频直播
    public static String LIVE_TYPE_IMAGE = "2";//图文直播

    public static String LIVE_STATUS_PRE = "1";//预告
    public static String LIVE_STATUS_GOING = "2";//直播中
    public static String LIVE_STATUS_COMPLETE = "3";//直播结束
}
