/*
 * Each public event method passes a fixed event name, the item id and the recommendation id to
 * event, which writes one info log line through MLog. The code sends nothing else.
 */
package com.ixvatro.commonsdk.utils.recommend;

import android.content.Context;

import com.ixvatro.arms.utils.MLog;

/**
 * Reading events for the recommendation service: view, like, collect, share, comment and search.
 * The service is a third party's; the events are logged.
 */
public final class RecommendAnalysisUtils {
    private static final String TAG = "RecommendAnalysis";

    private RecommendAnalysisUtils() {
    }

    private static void event(String name, String id, String recId) {
        // Example: eventLike with id 7 and recId r1 logs "like id=7 recId=r1" under the
        // RecommendAnalysis tag; a null id shows as "null".
        MLog.i(TAG, name + " id=" + id + " recId=" + recId);
    }

    public static void eventView(Context context, String id, String recId) {
        event("view", id, recId);
    }

    public static void eventLike(Context context, String id, String recId) {
        event("like", id, recId);
    }

    public static void eventCollect(Context context, String id, String recId) {
        event("collect", id, recId);
    }

    public static void eventShare(Context context, String id, String recId) {
        event("share", id, recId);
    }

    public static void eventComment(Context context, String id, String recId) {
        event("comment", id, recId);
    }

    public static void eventSearch(Context context, String keyword, String id, String recId) {
        // The keyword is folded into the name, giving a line such as "search shoes id=...
        // recId=...".
        event("search " + keyword, id, recId);
    }
}
