/*
 * Dispatches a URL by its scheme and returns whether it handled it; the short overloads default
 * isOpenDetail to true and errorMsg to empty. hljnews with path /wxapp launches a WeChat mini
 * program. http opens the in-app link page only when isOpenDetail is set. tel asks before dialing.
 * file URLs, other hljnews paths and empty or scheme-less URLs are refused. Any other scheme is
 * started as a browsable intent. A false return lets callers such as DispatchContentHelper fall
 * back to their own handling.
 */
package com.ixvatro.commonbusiness.dispatch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.router.RouterHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SchemeRouter {

    public static boolean router(Context context,String url){
        return router(context,url,true);
    }

    public static boolean router(final Context context, String url, boolean isOpenDetail){
        return router(context,url,isOpenDetail,"");
    }

    public static boolean router(final Context context,String url,boolean isOpenDetail,String errorMsg){
        if(TextUtils.isEmpty(url)){
            return false;
        }

        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String host = uri.getHost();
        String scheme = uri.getScheme();

        MLog.s("SchemeRouter=scheme=" + scheme);
        MLog.s("SchemeRouter=path=" + path);
        MLog.s("SchemeRouter=host=" + host);

        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if("hljnews".equals(scheme)){
            if("/wxapp".equals(path)){
                // gid becomes the mini program's userName; path is the optional page to open
                // inside it.
                String userName = uri.getQueryParameter("gid");
                String appPath = uri.getQueryParameter("path");
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    if(!TextUtils.isEmpty(appPath)){
                        req.path = appPath;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else{
                    ToastUtils.showShort(context,"请安装微信！");
                }
                // Returns true even when WeChat is missing and only the toast was shown, so
                // callers do not fall back.
                return true;
            }
            return false;
        }else{
            // startsWith("http") also matches https. A mixed-case scheme such as Http matches
            // neither check and reaches the intent fallback.
            if (scheme.startsWith("http") || scheme.startsWith("HTTP")) {
                if (isOpenDetail) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    RouterHelper.open(context, "/detail/link", bundle);
                    return true;
                }
                return false;
            }else if (scheme.startsWith("file") || scheme.startsWith("FILE")) {
                return false;
            }else if (scheme.startsWith("tel") || scheme.startsWith("TEL")) {
                // Drops the four characters of the tel: prefix, so tel:12345 becomes 12345. The
                // number is dialed only after the user confirms in the dialog.
                final String tel = url.substring(4);
                new AlertDialog.Builder(context).setTitle("")
                        .setMessage(tel)
                        .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CommonUtils.callPhone(context,tel);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                // Returns true once the dialog is shown, whether or not the user dials.
                return true;
            }
            try {
                // URI_INTENT_SCHEME lets intent: URLs carry an action, package and extras.
                // Clearing the component and selector and adding BROWSABLE makes the intent
                // resolve only to activities that accept browsable intents, not to a class named
                // in the URL.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if(!TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showShort(context,errorMsg);
                }
                return false;
            }
        }
    }

}
