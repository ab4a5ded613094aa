/*
 * Opens content detail screens through the router. The openDetail and openDetailRec overloads fill
 * missing arguments with empty strings and funnel into the eleven-argument openDetail. That method
 * packs the fields into a Bundle and picks a route from type and sysCode, or hands link and
 * mini-program URLs to SchemeRouter. The Bundle overloads skip that logic and open the link page.
 * onSuccess runs only when the router reports success; router failures do nothing.
 */
package com.ixvatro.commonbusiness.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixvatro.commonbusiness.common.CommonConstant;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterCallBack;

public class DispatchContentHelper {

    public static void openDetailRec(Context context, Bundle bundle, DispatchCallback callback) {
        openDetail(context, bundle, callback);
    }

    /**
     * Only rec_requestid is filled in; paperName, appModel and currentColumn become empty strings.
     */
    public static void openDetailRec(Context context, String articleId, String type, String sysCode, String categoryId, String url, String rec_requestid, DispatchCallback callback) {
        openDetail(context, articleId, type, sysCode, categoryId, url, "", "", "",rec_requestid,callback);
    }

    public static void openDetail(Context context, String articleId, String type, String sysCode, String categoryId, String url, DispatchCallback callback) {
        openDetail(context, articleId, type, sysCode, categoryId, url,"", "", "","",callback);
    }

    public static void openDetail(Context context, String articleId, String type, String sysCode, String categoryId, String url, DispatchCallback callback,String appModel) {
        openDetail(context, articleId, type, sysCode, categoryId, url,"",appModel,"","",callback);
    }

    /**
     * Watch the argument order: currentColumn comes after the callback, and appModel is left
     * empty.
     */
    public static void openDetail(Context context, String articleId, String type, String sysCode, String categoryId, String url, String paperName,DispatchCallback callback,String currentColumn) {
        openDetail(context, articleId, type, sysCode, categoryId, url,paperName,"",currentColumn,"",callback);
    }

    public static void openDetail(Context context, String articleId, String type, String sysCode, String categoryId, String url, String paperName,DispatchCallback callback) {
        openDetail(context, articleId, type, sysCode, categoryId, url,paperName,"","","",callback);
    }


    /**
     * Opens /detail/link with the caller's Bundle unchanged; a null context returns without
     * calling back.
     */
    public static void openDetail(Context context, Bundle bundle, DispatchCallback callback) {
        if (context == null) {
            return;
        }
        String detailRouter = "/detail/link";
        if (!CheckUtils.isNoEmptyStr(detailRouter)) {
            return;
        }
        RouterHelper.open(context, detailRouter, bundle, new RouterCallBack() {
            @Override
            public void onRouterSuccess(@Nullable String routerResult) {
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onRouterFailed(@Nullable Throwable error) {
            }
        });
    }

    /**
     * A null context returns silently. Every argument goes into the Bundle under a fixed key,
     * whichever route is chosen.
     */
    public static void openDetail(Context context, String articleId, String type, String sysCode, String categoryId, String url, String paperName, String appModel, String currentColumn, String recRequestid, DispatchCallback callback) {
        if (context == null) {
            return;
        }
        // Unmatched types fall back to the common detail page
        String detailRouter = "/detail/common";
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putString("categoryId", categoryId);
        bundle.putString("sysCode", sysCode);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("current_column", currentColumn);
        bundle.putString("app_model",appModel);
        bundle.putString("paperName",paperName);
        bundle.putString("rec_requestid",recRequestid);

        // Checked first, so a paper sysCode wins over any type: type image with sysCode paper
        // opens /detail/common, not /detail/picture. A link comes here only when isVote is false.
        if (CommonConstant.TYPE_COMMON.equals(type) || CommonConstant.TYPE_VIDEO.equals(type)
                || CommonConstant.TYPE_ASK.equals(type) || CommonConstant.TYPE_AUDIO.equals(type)
                || (CommonConstant.TYPE_LINK.equals(type) && !isVote(url))
                || CommonConstant.SYSCODE_PAPER.equals(sysCode)) {
            detailRouter = "/detail/common";
        } else if (CommonConstant.TYPE_IMAGE.equals(type)){
            detailRouter = "/detail/picture";
        } else if (CommonConstant.TYPE_LIVE.equals(type)) {
            detailRouter = "/live/live_detail";
        } else if (CommonConstant.TYPE_LINK.equals(type) || CommonConstant.TYPE_MINI_PROGRAM.equals(type)) {
           if(SchemeRouter.router(context,url,false)) {
               return;
           }
        }

        if (!CheckUtils.isNoEmptyStr(detailRouter)) {
            return;
        }

        RouterHelper.open(context, detailRouter, bundle, new RouterCallBack() {
            @Override
            public void onRouterSuccess(@Nullable String routerResult) {
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onRouterFailed(@Nullable Throwable error) {
            }
        });
    }


    /**
     * True only for a hierarchical URI whose type query parameter is exactly vote, such as
     * /page?type=vote. Empty input, opaque URIs such as mailto:x, and other type values give
     * false.
     */
    public static boolean isVote(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() && "vote".equals(uri.getQueryParameter("type"));
    }

    public interface DispatchCallback{
        void onSuccess();
    }

}
