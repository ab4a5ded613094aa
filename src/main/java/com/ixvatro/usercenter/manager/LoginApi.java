/*
 * Runs third-party authorization through ShareSDK for a platform name set beforehand, and reports
 * the outcome on the main thread. login() initializes MobSDK, looks up the platform and checks
 * that its client app is present, then registers a PlatformActionListener and calls authorize().
 * SDK callbacks for action 1 become Messages sent to a Handler on the main looper, whose callback
 * is this object. handleMessage then calls the OnLoginApiListener. setPlatform and
 * setOnLoginListener must both be called before login, or the result goes nowhere.
 */
package com.ixvatro.usercenter.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.MobSDK;
import com.ixvatro.share.ShareManager;

import java.util.HashMap;

/**
 * Login api
 *
 */
public class LoginApi implements Handler.Callback {

    /**
     * 取消授权消息
     */
    private static final int MSG_AUTH_CANCEL = 1;

    /**
     * 授权出错消息
     */
    private static final int MSG_AUTH_ERROR = 2;

    /**
     * 授权完成消息
     */
    private static final int MSG_AUTH_COMPLETE = 3;

    /**
     * Bound to the main looper, so handleMessage, and thus every listener call made after
     * authorize(), runs on the main thread whichever thread the SDK calls back on.
     */
    private Handler handler;

    private Context context;

    private String platform;

    private OnLoginApiListener listener;

    public LoginApi() {
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * 登陆平台
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginApiListener l) {
        listener = l;
    }

    /**
     * 登录
     */
    public void login(Context context) {
        this.context = context.getApplicationContext();
        // With no platform set, login returns silently and the listener never receives any
        // callback.
        if (platform == null) return;
        MobSDK.init(context.getApplicationContext());
        Platform plat = ShareSDK.getPlatform(platform);
        // An unknown platform name is reported as onCancel, not as a failure.
        if (plat == null) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }

        // A missing client app is reported through onNoClient, and authorization is not started.
        if (!ShareManager.checkClient(context, plat)) {
            if (listener != null) {
                listener.onNoClient(plat);
            }
            return;
        }

        plat.SSOSetting(false);    //设置false表示使用SSO授权方式

        // Each callback forwards only action 1; events for any other action are dropped, apart
        // from the stack trace printed in onError.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform plat, int action) {
                // 仅处理授权操作（action 为 1）
                if (action == 1) {
                    Message cancelMsg = new Message();
                    cancelMsg.what = MSG_AUTH_CANCEL;
                    cancelMsg.arg2 = action;
                    cancelMsg.obj = plat;
                    handler.sendMessage(cancelMsg);
                }
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                if (action == 1) {
                    Message completeMsg = new Message();
                    completeMsg.what = MSG_AUTH_COMPLETE;
                    completeMsg.arg2 = action;
                    completeMsg.obj = plat;
                    handler.sendMessage(completeMsg);
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                //操作失败将SDK返回的Throwable发回到应用层
                if (action == 1) {
                    Message errorMsg = new Message();
                    errorMsg.what = MSG_AUTH_ERROR;
                    errorMsg.arg2 = action;
                    // Error messages carry the Throwable in obj, while cancel and complete carry
                    // the Platform, and handleMessage casts obj to match what.
                    errorMsg.obj = t;
                    handler.sendMessage(errorMsg);
                }
                // Printed for every error, whatever the action, even when no message is sent.
                t.printStackTrace();
            }
        });
        plat.authorize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // An unrecognized what falls through without a listener call; returning false also lets
        // the Handler run its own handleMessage.
        switch (msg.what) {
            case MSG_AUTH_CANCEL: { // 取消授权
                if (listener != null) {
                    listener.onCancel();
                }

            }
            break;
            case MSG_AUTH_ERROR: { // 授权失败
                Throwable throwable = (Throwable) msg.obj;
                throwable.getMessage();
                throwable.printStackTrace();
                if (listener != null) {
                    listener.onFailed(throwable);
                }

            }
            break;
            case MSG_AUTH_COMPLETE: { // 授权成功
                Platform plat = (Platform) msg.obj;
                if (listener != null) {
                    // The user id, name and icon are read from the platform's stored database
                    // after authorization has completed.
                    listener.onSuccess(plat.getDb().getUserId(), plat.getDb().getUserName(),plat.getDb().getUserIcon());
                }
            }
            break;

        }
        return false;
    }


    public interface OnLoginApiListener {
        void onSuccess(String userId, String userName,String iconUrl);

        void onCancel();

        void onFailed(Throwable t);

        void onNoClient(Platform plat);
    }


}
