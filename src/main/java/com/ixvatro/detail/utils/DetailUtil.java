/*
 * Converts ArticleDetailData and GovDetailData into the shapes other modules consume: ShareParams
 * for sharing, a string-keyed map for the user module, and a MediaData list for media display.
 * collect builds on articleToParams, adds the view and a result callback, and sends either a
 * delete or an add collection request through RouterDataManager. The callback shows a toast, and
 * for "article" items it also records a recommendation collect event.
 */
package com.ixvatro.detail.utils;

import android.content.Context;
import android.view.View;

import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.detail.R;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.GovDetailData;
import com.ixvatro.detail.bean.GovMedia;
import com.ixvatro.detail.bean.MediaData;
import com.ixvatro.news.bean.MediaInfo;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.share.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailUtil {

    /**
     * Maps the list title to the share title and the description to the share text. The article
     * ID, request ID and sysCode are carried along with the share URL and image.
     */
    public static ShareParams articleDataToShare(ArticleDetailData articleDetailData) {
        ShareParams.Builder shareParams = ShareParams.builder();
        shareParams.setTitle(articleDetailData.getListTitle());
        shareParams.setArticleId(articleDetailData.getArticleId());
        shareParams.setText(articleDetailData.getDescription());
        shareParams.setUrl(articleDetailData.getShareUrl());
        shareParams.setRecRequestId(articleDetailData.getRec_requestid());
        shareParams.setSysCode(articleDetailData.getSysCode());
        shareParams.setImageUrl(articleDetailData.getImage());
        boolean isGov = "gov".equals(articleDetailData.getSysCode());
        return shareParams.build();
    }

    public static HashMap<String, Object> articleToParams(ArticleDetailData articleDetailData) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleDetailData.getArticleId());
        params.put("sysCode", articleDetailData.getSysCode());
        params.put("type", articleDetailData.getType());
        // The UTC date string is converted to epoch form by TimeUtils, then stored as a string
        // through concatenation rather than as a number.
        params.put("date", "" + TimeUtils.utc2Long(articleDetailData.getDate()));
        params.put("link", articleDetailData.getLink());
        params.put("images", articleDetailData.getImage());
        params.put("listTitle", articleDetailData.getListTitle());
        params.put("tags", articleDetailData.getTags());
        return params;
    }

    /**
     * isCollect means the article is currently collected. True sends "deleteCollection" and false
     * sends "addCollection", and the callback's toast matches whichever request was sent.
     */
    public static void collect(Context mContext, boolean isCollect, ArticleDetailData articleDetailData, View view) {

        HashMap<String, Object> params = articleToParams(articleDetailData);
        // The view and callback travel in the same map as the article fields, so the user module
        // receives everything in one parameter object.
        params.put("view", view);
        params.put("callBack", new RouterDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (isCollect) {
                    ToastUtils.showShort(mContext, R.string.collect_cancel);
                } else {
                    HashMap<String, Object> collectMap = new HashMap<>();
                    collectMap.put("article_id", articleDetailData.getArticleId());
                    collectMap.put("title", articleDetailData.getTitle());
                    // A missing source is stored as an empty author string instead of null.
                    if(articleDetailData != null && articleDetailData.getSource() != null) {
                        collectMap.put("author", articleDetailData.getSource());
                    }else {
                        collectMap.put("author", "");
                    }
                    ToastUtils.showShort(mContext, R.string.collect_success);
                    // Only items whose sysCode is "article" feed the recommendation collect event;
                    // other sources just get the toast.
                    if ("article".equals(articleDetailData.getSysCode())) {
                        RecommendAnalysisUtils.eventCollect(mContext, articleDetailData.getArticleId(), articleDetailData.getRec_requestid());
                    }

                }
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtils.showShort(mContext, R.string.collect_failed);
            }
        });
        if (isCollect) {
            RouterDataManager.doUserMethod(mContext, "deleteCollection", params);
        } else {
            RouterDataManager.doUserMethod(mContext, "addCollection", params);
        }
    }

    /**
     * Turns each GovMedia into a MediaData with exactly one MediaInfo resource. That resource
     * takes its URL from the item's image and its encode type and size from the item. A null or
     * empty media list yields null, not an empty list, so callers must null-check.
     */
    public static ArrayList<MediaData> getMediaData(GovDetailData data){
        ArrayList<GovMedia> temp = data.getMediaList();
        if (temp != null && temp.size() > 0) {
            ArrayList<MediaData> mediaList = new ArrayList<>();
            for (GovMedia item : temp) {
                MediaData mediaData = new MediaData();
                mediaData.setDescription(item.getDescription());
                mediaData.setImage(item.getImage());
                mediaData.setTimes(item.getTimes());
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setUrl(item.getImage());
                mediaInfo.setEnctype(item.getEncodeType());
                ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
                mediaInfos.add(mediaInfo);
                mediaData.setResources(mediaInfos);
                mediaInfo.setSize(item.getFilesize());
                mediaList.add(mediaData);
            }
            return mediaList;
        }
        return null;
    }

}
