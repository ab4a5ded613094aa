/*
 * Checks NewsListHelper.type on NewsItem objects that Gson builds, covering each viewType it
 * recognises and each display type carried in the item's metadata. The type helper writes an empty
 * domainMetaList when no display type is given, and otherwise one result entry keyed displaytype.
 */
package com.ixvatro.news.mvp.ui.adapter;

import com.google.gson.Gson;
import com.ixvatro.news.bean.newback.NewsItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The row type of a list item: its viewType first, else the displaytype of its metadata. */
public class NewsListHelperTest {

    private static int type(String viewType, String displayType) {
        String meta = displayType == null ? "[]" : "[{\"resultList\":[{\"key\":\"displaytype\",\"value\":\"" + displayType + "\"}]}]";
        NewsItem item = new Gson().fromJson("{\"viewType\":\"" + viewType + "\",\"domainMetaList\":" + meta + "}", NewsItem.class);
        return NewsListHelper.INSTANCE.type(item);
    }

    @Test
    public void theViewTypeWinsThenTheDisplayTypeThenPlainNews() {
        NewsListHelper h = NewsListHelper.INSTANCE;
        // A recognised viewType decides the row type even when the metadata names a different
        // display type.
        assertEquals(NewsListHelper.TYPE_FOCUS, type("home_banner", "视频显示"));
        assertEquals(NewsListHelper.TYPE_SERVICE, type("VIEW_TYPE_SERVICE", null));
        assertEquals(NewsListHelper.TYPE_WANG_MESSAGE, type("VIEW_TYPE_WANT_MESSAGE", null));
        assertEquals(h.getTYPE_THREE_PIC(), type("", "三图显示"));
        assertEquals(h.getTYPE_VIDEO(), type("", "视频显示"));
        assertEquals(h.getTYPE_COMMON(), type("", "图片通栏显示"));
        assertEquals(h.getTYPE_MINI_PROGRAM(), type("", "小程序"));
        assertEquals(h.getTYPE_NEWS(), type("", "通栏显示"));
        // The literal text null, a missing metadata entry and a null item all fall back to the
        // plain news type.
        assertEquals(h.getTYPE_NEWS(), type("", "null"));
        assertEquals(h.getTYPE_NEWS(), type("", null));
        assertEquals(h.getTYPE_NEWS(), h.type(null));
    }
}
