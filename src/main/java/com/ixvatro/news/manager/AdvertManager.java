/*
 * Opens an advert's target according to its link type: article detail through
 * DispatchContentHelper, an in-app web page routed to /detail/link, or the system browser. A
 * private helper also tests whether the current time lies between a start time and an end time.
 */
package com.ixvatro.news.manager;

import android.content.Context;
import android.os.Bundle;

import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.router.RouterHelper;

public class AdvertManager {

    /**
     * 0表示无跳转,
     * 1表示栏目贴（帖子）
     * 31表示H5
     * 2表示外链
     */
    public static final int LINK_TYPE_NO = 0 ;
    public static final int LINK_TYPE_ARTICLE = 1 ;
    public static final int LINK_TYPE_OUTER_WEB = 2 ;
    public static final int LINK_TYPE_INNER_WEB = 31 ;

    public static void jump(Context context, NewsData data){
        // Any type other than 1, 2 or 31 does nothing, just like 0.
        int type = data.getLinkType() ;
        if (type == LINK_TYPE_NO) {
            return ;
        } else if (LINK_TYPE_ARTICLE == type) {
            // Passes the link together with the fixed "common" and "article" arguments.
            DispatchContentHelper.openDetail(context,data.getLink(), "common","article",  "" , "" , null);
        } else if (LINK_TYPE_INNER_WEB == type){
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getLink());
            RouterHelper.open(context, "/detail/link", bundle);
        } else if (LINK_TYPE_OUTER_WEB == type) {
            CommonUtils.startBrowser(context,data.getLink());
        }
    }

    /**
     * Both bounds are parsed with TimeUtils.utc2Long, and the window includes its ends, so now
     * equal to start or end counts as valid. Any parse exception is logged and the result is
     * false.
     */
    private static boolean isValid(String s , String endStr){

        try {
            long start = TimeUtils.utc2Long(s) ;
            long end = TimeUtils.utc2Long(endStr) ;
            long now = System.currentTimeMillis() ;
            if (now < start || now > end) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
