/*
 * Turns an IShare into a ShareSDK share for one of five platform keys and reports the outcome.
 * share first resolves the key to a ShareSDK platform and stops early if that platform's app is
 * not installed. It then fills Platform.ShareParams from the content, using defaults for a missing
 * title, text or image, and starts the share with a listener. That listener shows a result toast
 * and forwards success, error or cancel to the caller's ShareCallBack, together with the original
 * key and content.
 */
package com.ixvatro.share;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.orhanobut.logger.Logger;
import com.ixvatro.commonsdk.utils.ToastUtils;

import java.util.HashMap;

/**
 *
 * Description: mobSDK 分享对象管理类
 */

public class ShareManager {

    /**
     * Callers pass these keys in and callbacks receive them back. They differ from the ShareSDK
     * platform names they are mapped to below.
     */
    public static final String PLATFORM_WECHAT = "wechat";
    public static final String PLATFORM_WECHAT_MOMENTS = "wechat_moments";
    public static final String PLATFORM_SINA_WEIBO = "sina";
    public static final String PLATFORM_QQ = "qq";
    public static final String PLATFORM_QZONE = "qzone";

    /**
     * @param context      上下文
     * @param platformName 分享平台
     * @param share        要分享的内容參數
     * @param callBack     分享结果回调
     */
    public void share(Context context, String platformName, IShare share, ShareCallBack callBack) {
        MobSDK.init(context);
        // Stays null when platformName matches none of the five keys. checkClient then returns
        // false, so the method returns before platform is dereferenced.
        Platform platform = null;
        //分享来源
        if (platformName.equals(PLATFORM_WECHAT)) {// 微信
            platform = ShareSDK.getPlatform(Wechat.NAME);
            Logger.e("PLATFORM_WECHAT :" + PLATFORM_WECHAT + "   Wechat.NAME : " + Wechat.NAME +" platform "+platform);

        } else if (platformName.equals(PLATFORM_WECHAT_MOMENTS)) {// 朋友圈
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (platformName.equals(PLATFORM_QQ)) {// qq
            platform = ShareSDK.getPlatform(QQ.NAME);
        } else if (platformName.equals(PLATFORM_QZONE)) {// qq空间
            platform = ShareSDK.getPlatform(QZone.NAME);
        } else if (platformName.equals(PLATFORM_SINA_WEIBO)) {//新浪微博
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        }
        boolean clientValid = checkClient(context, platform);
        Logger.e("share  checkClient(context, platform)  " + clientValid + "      platform :" + platform);
        // When no client is installed the method returns here. No callback method runs, and the
        // only feedback is checkClient's toast.
        if (!clientValid) {
            return;
        }
        //标题必须有
        Platform.ShareParams qparams = new Platform.ShareParams();
        qparams.setTitle(share.getTitle());
        // An empty or null title falls back to the app label. That label is "" if the package
        // lookup fails.
        if (TextUtils.isEmpty(share.getTitle())) {
            //默认应用名字
            qparams.setTitle(ShareUtils.getAppName(context));
        }
        qparams.setTitleUrl(share.getUrl());
        qparams.setSite(ShareUtils.getAppName(context));
        qparams.setSiteUrl(share.getUrl());
        // Weibo gets composed text instead of share.getText(). For app label "News", title "Daily"
        // and url U, the text becomes "#News#Daily U".
        if (platform.getName().equals(SinaWeibo.NAME)) {
            qparams.setText("#" + ShareUtils.getAppName(context) + "#" + qparams.getTitle() + " " +
                    share.getUrl());
        } else {
            qparams.setText(share.getText());
        }
        //文案
        if(TextUtils.isEmpty(qparams.getText())){
            // A null text is replaced with "", so the SDK never receives null here.
            qparams.setText("");
        }
        setImage(qparams, share.getImageUrl(), share.getImagePath());
        qparams.setShareType(getShareType(share.getShareType()));
        // The URL field is left unset for Weibo, because its text already carries the link.
        if (!SinaWeibo.NAME.equals(platform.getName())) {
            qparams.setUrl(share.getUrl());
        }
        //纯图片分享时清空其他字段
        if (getShareType(share.getShareType()) == Platform.SHARE_IMAGE) {

            // For an image-only share, every title, site and link field is blanked. Weibo gets a
            // fixed caption instead of empty text.
            qparams.setTitle("");
            qparams.setTitleUrl("");
            qparams.setSite("");
            qparams.setSiteUrl("");
            qparams.setUrl("");
            //适配新浪微博
            if (SinaWeibo.NAME.equals(platform.getName())) {
                qparams.setText("分享图片");
            }else{
                qparams.setText("");
            }
        }
        Logger.e("share  platform  "+platform.toString());
        // The callback methods receive platformName, the key passed in, rather than the ShareSDK
        // platform name.
        share(platform, qparams, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ShareUtils.toast(context, R.string.share_success);
                if (callBack != null) {
                    callBack.onSuccess(platformName, share);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ShareUtils.toast(context, R.string.share_fail);
                if (callBack != null) {
                    // A null throwable is reported as an empty error string.
                    callBack.onError(throwable != null ? throwable.toString() : "", platformName,
                            share);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ShareUtils.toast(context, R.string.share_cancel);
                if (callBack != null) {
                    callBack.onCancel(platformName, share);
                }
            }
        });

    }

    /**
     * 最终执行平台分享
     *
     * @param platform
     * @param shareParams
     * @param actionListener
     */
    private void share(Platform platform,
                       Platform.ShareParams shareParams,
                       PlatformActionListener actionListener) {
        // The listener is attached before share is called, so the platform has it when it reports
        // a result.
        platform.setPlatformActionListener(actionListener);
        platform.share(shareParams);
    }

    /**
     * 图片的处理逻辑 优先网络图片，其次本地图片，都没有则使用默认logo
     *
     * @param share
     * @param imageUrl
     * @param imagePath
     */
    public void setImage(Platform.ShareParams share, String imageUrl,
                         String imagePath) {

        // Image priority is a network URL first, then a local path, then the default logo. A
        // Throwable from these calls is printed and does not stop the share.
        try {

            if (!TextUtils.isEmpty(imageUrl)) {
                share.setImageUrl(imageUrl);
            } else if (!TextUtils.isEmpty(imagePath)) {
                share.setImagePath(imagePath);
            } else {
                // With neither a URL nor a path, the share uses the logo that ShareUtils.init
                // copied, stored as "fileic_launcher2.png" in the app's external files directory.
                share.setImagePath(ShareUtils.getDefaultLogoPath(ShareUtils.ASSETS_LOGO_NAME));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测是否安装客户端
     *
     * @param platform
     * @return
     */
    public static boolean checkClient(Context context, Platform platform) {

        // Returns false for a null platform and for a platform whose app is not installed. In the
        // second case a matching toast is shown; QQ and QZone share one message, and both WeChat
        // targets share another.
        if (platform != null) {
            String platformName = platform.getName();
            if (!platform.isClientValid()) {
                int resId = 0;
                if (QQ.NAME.equals(platformName)) {
                    resId = R.string.share_no_qq;
                } else if (QZone.NAME.equals(platformName)) {
                    resId = R.string.share_no_qq;
                } else if (Wechat.NAME.equals(platformName)) {
                    resId = R.string.share_no_wechat;
                } else if (WechatMoments.NAME.equals(platformName)) {
                    resId = R.string.share_no_wechat;
                } else if (SinaWeibo.NAME.equals(platformName)) {
                    resId = R.string.share_no_weibo;
                }
                if (resId != 0) {
                    ToastUtils.showShort(context, resId);
                }
                Logger.e("msg   " + resId);
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * 获取分享类型 目前固定返回网页类型
     *
     * @param shareType
     * @return
     */
    private int getShareType(String shareType) {
        // The argument is ignored, so every share is sent as a webpage.
        return Platform.SHARE_WEBPAGE;
    }
}
