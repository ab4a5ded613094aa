/*
 * Answers string-named requests from other modules, either by reading the encrypted MMKV store or
 * by calling the user API. doMethod dispatches on methodName. Getters read stored keys through
 * get, which turns a missing value into the empty string. Collection, subscription, help and
 * re-login requests start asynchronous calls and report through the RouterDataCallBack taken from
 * params. The "subOrgIds" key holds a comma-joined set of organisation ids: isSub reads it and a
 * successful sub toggles it.
 */
package com.ixvatro.usercenter.common;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.router.provider.UserRouterProvider;
import com.ixvatro.usercenter.bean.CollectionStateBack;
import com.ixvatro.usercenter.bean.GovDbResult;
import com.ixvatro.usercenter.bean.HelpBean;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.bean.MyCollectionResult;
import com.ixvatro.usercenter.manager.UserManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the user centre answers the other modules, from the login kept in the encrypted store.
 */
@Route(path = RouterHelper.USER_PROVIDER)
public class UserProvider implements UserRouterProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> params) {
        // Switching on a String throws NullPointerException when methodName is null. Any name not
        // listed returns null.
        switch (methodName) {
            case "isLogined":
                // Login is judged only by a non-empty stored ticket. A missing key counts as
                // logged out, because get returns the empty string for it.
                return !get("ticket").isEmpty();
            case "getAccessToken":
                return get("ticket");
            case "getOpenId":
                return get("uuid");
            case "getNickName":
            case "getRealName":
                return get("userName");
            case "getLoginName":
                return get("user");
            case "getBindPhone":
                return get("mobile");
            case "getClientId":
                return UserCenterConstant.CLIENT_ID;
            case "getType":
                return 1;
            case "getAvatar":
                return "";
            case "addCollection":
            case "deleteCollection":
                // Both names share collect. The boolean is true only for addCollection, and it
                // picks both the request and the selected state set on success.
                collect("addCollection".equals(methodName), params);
                return null;
            case "isSub":
                // String.valueOf turns a missing orgId into the text "null", which is then looked
                // up like any other id.
                return subscriptions().contains(String.valueOf(params.get("orgId")));
            case "sub":
                sub(String.valueOf(params.get("orgId")), (RouterDataCallBack) params.get("callBack"));
                return null;
            case "delHelp":
                delHelp(String.valueOf(params.get("articleId")), (RouterDataCallBack) params.get("callBack"));
                return null;
            case "handleUserCenterResult":
                loginAgain(context, (RouterDataCallBack) params.get("callBack"));
                return null;
            default:
                return null;
        }
    }

    private static MMKV store() {
        return SingleMMKV.INSTANCE.getMmkvEncrypted();
    }

    /**
     * Returns the empty string in place of null, so callers can use isEmpty or split without
     * checking for null.
     */
    private static String get(String key) {
        String value = store().decodeString(key);
        return value == null ? "" : value;
    }

    private static Set<String> subscriptions() {
        Set<String> ids = new HashSet<>();
        // Splitting the empty string yields one empty element, which the isEmpty check drops, and
        // the set collapses duplicates. For example, "a,,b,a" gives {a, b}.
        for (String id : get("subOrgIds").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private void collect(boolean add, HashMap<String, Object> params) {
        RouterDataCallBack callBack = (RouterDataCallBack) params.get("callBack");
        View view = (View) params.get("view");
        // The stored uuid is passed as the second argument of both calls, and for an add it also
        // goes into the body as userId.
        String uuid = get("uuid");
        HashMap<String, String> body = new HashMap<>();
        // The params go through String.valueOf, so any absent one becomes the text "null" in the
        // body.
        body.put("manuscriptId", String.valueOf(params.get("articleId")));
        Call<CollectionStateBack> call;
        if (add) {
            body.put("articleName", String.valueOf(params.get("listTitle")));
            body.put("articleAddress", String.valueOf(params.get("link")));
            body.put("userId", uuid);
            call = Api.getDefault(UserApiService.class).addCollect(body, uuid);
        } else {
            call = Api.getDefault(UserApiService.class).deleteByManuscriptId(body, uuid);
        }
        // enqueue runs the request asynchronously. Retrofit on Android delivers the callbacks on
        // the main thread, which setSelected on the view needs.
        call.enqueue(new Callback<CollectionStateBack>() {
            @Override
            public void onResponse(Call<CollectionStateBack> call, Response<CollectionStateBack> response) {
                CollectionStateBack result = response.body();
                // Success needs a parsed body with code 200. A non-2xx response has a null body,
                // so the HTTP message is reported instead.
                if (result != null && result.getCode() == 200) {
                    // The selected state follows the request: true after an add, false after a
                    // delete.
                    view.setSelected(add);
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailed(result == null ? response.message() : result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<CollectionStateBack> call, Throwable t) {
                callBack.onFailed(String.valueOf(t.getMessage()));
            }
        });
    }

    private void sub(String orgId, RouterDataCallBack callBack) {
        Api.getDefault(UserApiService.class).subscribeOrNot(get("ticket"), UserCenterConstant.CLIENT_ID, get("uuid"), orgId)
                .compose(RxSchedulers.io_Main())
                .subscribe(new ResultObserver<GovDbResult>(callBack) {
                    @Override
                    public void onNext(GovDbResult result) {
                        if (ResultUtil.isOK(result)) {
                            Set<String> ids = subscriptions();
                            // The same call both subscribes and unsubscribes, so the local set is
                            // toggled. remove returns false when the id was absent, and the id is
                            // then added. For example, {1,2} with orgId 2 becomes {1}, and with
                            // orgId 3 becomes {1,2,3}.
                            if (!ids.remove(orgId)) {
                                ids.add(orgId);
                            }
                            // The set is written back in HashSet order, and an empty set is stored
                            // as the empty string.
                            store().encode("subOrgIds", String.join(",", ids));
                        }
                        // super.onNext runs after the store is updated, so an isSub asked from
                        // onSuccess already sees the new state.
                        super.onNext(result);
                    }
                });
    }

    private void delHelp(String articleId, RouterDataCallBack callBack) {
        // The article id travels in a HelpBean body. The result goes straight to ResultObserver
        // and no local state changes.
        Api.getDefault(UserApiService.class).dealHelp(get("ticket"), UserCenterConstant.CLIENT_ID, new HelpBean(articleId))
                .compose(RxSchedulers.io_Main())
                .subscribe(new ResultObserver<MyCollectionResult>(callBack));
    }

    /**
     * The server refused the token: logs in again with the stored user and password and calls
     * back; without them, or when they are refused, the store is cleared and the login screen
     * opens.
     */
    private void loginAgain(Context context, RouterDataCallBack callBack) {
        String pwd = get("pwd");
        // With no stored password, no silent re-login is possible, so the user is logged out with
        // an empty message.
        if (pwd.isEmpty()) {
            loggedOut(context, callBack, "");
            return;
        }
        UserManager.getLoginObservable(get("user"), pwd).subscribe(new RxObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult result) {
                // The new ticket is stored before the event fires and before the callback, so a
                // listener that reads getAccessToken gets the fresh value.
                if (result.getCode() == 200 && result.getData() != null) {
                    store().encode("ticket", result.getData().getTicket());
                    EventBusUtils.sendMessage(true, "tag_login_change");
                    callBack.onSuccess(result.getData().getTicket());
                } else {
                    loggedOut(context, callBack, result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                // A network error reports "net_error" and keeps the stored login, whereas a
                // refused login clears it.
                callBack.onFailed("net_error");
            }
        });
    }

    private void loggedOut(Context context, RouterDataCallBack callBack, String message) {
        // clearAll removes every key in the encrypted store, including pwd and subOrgIds, not only
        // the ticket.
        store().clearAll();
        EventBusUtils.sendMessage(true, "tag_login_change");
        callBack.onFailed(message);
        RouterHelper.open(context, RouterHelper.USER_LOGIN);
    }

    /**
     * Passes a BaseResult to the callback. ResultUtil.isOK decides success, a failed result passes
     * on its message, and any error code becomes "net_error".
     */
    private static class ResultObserver<T extends BaseResult> extends RxObserver<T> {
        private final RouterDataCallBack callBack;

        ResultObserver(RouterDataCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onNext(T result) {
            if (ResultUtil.isOK(result)) {
                callBack.onSuccess(result);
            } else {
                callBack.onFailed(result.getMsg());
            }
        }

        @Override
        public void onError(int code) {
            callBack.onFailed("net_error");
        }
    }
}
