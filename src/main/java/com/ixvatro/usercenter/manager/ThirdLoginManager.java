/*
 * Starts QQ, WeChat or Weibo login through LoginApi and reports loading and failures to a
 * ThirdLoginlistener, showing toasts along the way. Each public method passes one account-type
 * constant to login(). login() shows loading, stops early when there is no network, maps the type
 * to a ShareSDK platform name, and translates LoginApi's callbacks into onFail exceptions. The
 * outcome arrives later on the main thread, after api.login(context) has returned.
 */
package com.ixvatro.usercenter.manager;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.common.ThirdLoginlistener;

/**
 * 第三方登录管理
 */

public class ThirdLoginManager {
    /**
     * Account-type codes that login() maps to ShareSDK platform names (4 is Weibo, 5 is WeChat, 6
     * is QQ).
     */
    public static final int ACCOUNT_TYPE_WEIBO = 4;

    public static final int ACCOUNT_TYPE_WECHAT = 5;

    public static final int ACCOUNT_TYPE_QQ = 6;

    /**
     * 微博登录
     *
     */
    public static void loginWeibo(Context context,ThirdLoginlistener listener) {

        login(context, ACCOUNT_TYPE_WEIBO,listener);

    }

    /**
     * QQ登录
     *
     */
    public static void loginQQ(Context context, ThirdLoginlistener listener) {

        login(context, ACCOUNT_TYPE_QQ,listener);
    }

    /**
     * 微信登录
     *
     */
    public static void loginWechat(Context context,ThirdLoginlistener listener) {

        login(context, ACCOUNT_TYPE_WECHAT,listener);

    }

    /**
     * 登录
     *
     */
    private static void login(final Context context,final int type,
                              final ThirdLoginlistener listener) {

        // showLoading is called before the network check, so even the offline path shows loading
        // first and then reports onFail.
        if (listener!=null){
            listener.showLoading();
        }
        // When offline, it shows a toast and sends onFail with the message "net_error", and no
        // LoginApi is created.
        if (!NetworkUtils.isNetConnected(context)) {
            ToastUtils.showShort(context, R.string.net_error_message);
            if (listener!=null){
                listener.onFail(new Exception("net_error"));
            }

            return;
        }
        LoginApi api = new LoginApi();
        // A type other than the three constants leaves the platform unset; LoginApi.login then
        // returns without any callback, so the listener gets no onFail after showLoading.
        if (type == ACCOUNT_TYPE_QQ) {
            api.setPlatform(QQ.NAME);
        } else if (type == ACCOUNT_TYPE_WECHAT) {
            api.setPlatform(Wechat.NAME);
        } else if (type == ACCOUNT_TYPE_WEIBO) {
            api.setPlatform(SinaWeibo.NAME);
        }
        api.setOnLoginListener(new LoginApi.OnLoginApiListener() {

            @Override
            public void onSuccess(String userId, String userName,String iconUrl) {
            }

            @Override
            public void onNoClient(Platform plat) {
                if (listener!=null){
                    listener.onFail(new Exception("cancel"));
                }

            }

            @Override
            public void onCancel() {
                // On cancel, a toast shows the login-failed text, and the listener receives an
                // exception whose message is "cancel".
                ToastUtils.showShort(BaseApplication.getContext(), R.string.user_login_failed);
                if (listener!=null){
                    listener.onFail(new Exception("cancel"));
                }
            }

            @Override
            public void onFailed(Throwable t) {
                Exception exception;
                // Only a WeChat login failing because its client is missing gets the
                // client-unavailable text; every other failure uses the generic login-failed
                // string for both the exception and the toast.
                if (type == ACCOUNT_TYPE_WECHAT && t != null && t instanceof WechatClientNotExistException) {
                    exception = new Exception(context.getResources().getString(cn.sharesdk.onekeyshare.R.string.ssdk_wechat_client_inavailable));
                    ToastUtils.showShort(context,cn.sharesdk.onekeyshare.R.string.ssdk_wechat_client_inavailable);
                } else {
                    exception = new Exception(context.getResources().getString(R.string.user_login_failed));
                    ToastUtils.showShort(BaseApplication.getContext(),R.string.user_login_failed);
                }
                if (listener != null) {
                    listener.onFail(exception);
                }
            }
        });

        // Starts authorization; the callbacks above are invoked later on the main thread through
        // LoginApi's handler.
        api.login(context);

    }





}
