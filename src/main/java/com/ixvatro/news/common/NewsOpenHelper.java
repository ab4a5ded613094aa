/*
 * Static helpers that open a news entry. NewsItem and NewsData articles go to the detail screen
 * through DispatchContentHelper, while service items either route to a link page or post an
 * EventBus message.
 */
package com.ixvatro.news.common;

import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.router.RouterHelper;

public class NewsOpenHelper {

    public static void open(Context context, NewsItem item) {
        String url = item.getDetailFullPath();
        Bundle bundle;
        bundle = new Bundle();
        // The first image path is stored under both shareImage and shareImg, and the type comes
        // from the item's view type.
        bundle.putString("manuscriptId", item.getManuscriptId());
        bundle.putString("url", url);
        bundle.putString("type", item.getViewType());
        bundle.putString("shareImage", item.getFirstImageFullPath());
        bundle.putString("articleName", item.getTitle());
        bundle.putString("shareImg", item.getFirstImageFullPath());
        DispatchContentHelper.openDetailRec(context, bundle,null);
    }

    public static void open(Context context, NewsData newsData) {
        String url = newsData.getShareUrl();

        // Link and applet entries open their own link; every other type opens the share URL.
        if ("link".equals(newsData.getType()) || "applet".equals(newsData.getType())) {
            url = newsData.getLink();
        }
        DispatchContentHelper.openDetailRec(context, newsData.getArticleId(), newsData.getType(), newsData.getSysCode(), newsData.getCategoryId(), url,newsData.getRequestId(),null);
    }

    public static void openService(Context context, NewsItem newsData) {
        // One fixed title posts an EventBus message with an empty payload instead of opening a
        // page.
        if (newsData.getTitle().equals("我向省长说句话")) {
            EventBusUtils.sendMessage("", "tag_hudong_want_message");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", newsData.getDetailFullPath());
            // The link page is opened with showMore set to false, and the item is logged at error
            // level before routing.
            bundle.putBoolean("showMore", false);
            Logger.e("FullPath   " + newsData.getDetailFullPath() + "\n" + newsData.toString());
            RouterHelper.open(context, "/detail/link", bundle);
        }
    }

}
