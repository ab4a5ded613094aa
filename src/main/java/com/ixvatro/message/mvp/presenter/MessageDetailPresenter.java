/*
 * Runs a message detail screen: it loads an ordinary message page and adds a thread to, or removes
 * it from, the user's collection, each through a model observable bound to the view lifecycle. The
 * two collection calls share one recovery path. When MsgResultUtils reports a token error, the
 * reply is serialized to JSON and passed with a callback to the user center through
 * RouterDataManager, and that callback either repeats the same call or reports failure. Loading is
 * hidden and the view is notified on every outcome except the token-error branch, which leaves
 * both to the callback.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageDetailResult;
import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.message.utils.MsgResultUtils;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class MessageDetailPresenter extends BasePresenter<MessageDetailContract.Model, MessageDetailContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public MessageDetailPresenter(MessageDetailContract.Model model, MessageDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the detail result to the view without checking isResultOK, so the view has to handle
     * non-OK replies itself. Only transport errors produce the network error string, read from
     * mApplication's resources, so that field must be injected before any error arrives.
     */
    public void getMsgOrdinaryDetail(Integer msgId, Integer currentPage) {
        mModel.getMsgOrdinaryDetail(msgId, currentPage)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgMessageDetailResult>() {
                    @Override
                    public void onNext(MsgMessageDetailResult msgMessageDetailResult) {
                        mRootView.hideLoading();
                        mRootView.onGetMsgOrdinaryDetailResult(msgMessageDetailResult);
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mApplication.getResources().getString(R.string.net_error_message));
                    }
                });
    }

    //添加收藏
    public void addCollection(final Context context, final int threadId) {
        // Each call makes its own subscription; a retry from the token callback starts a new one
        // instead of resubscribing to this one.
        mModel.addCollection(threadId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseMsgResult>() {
                    @Override
                    public void onNext(BaseMsgResult baseMsgResult) {
                        //判断 token 不存在或者 token 过期
                        if (MsgResultUtils.isTokenError(baseMsgResult)) {

                            // The map given to handleUserCenterResult holds the failed reply as
                            // JSON under data and the retry callback under callBack. Loading stays
                            // visible until that callback fires.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("data", new Gson().toJson(baseMsgResult));
                            data.put("callBack", new RouterDataCallBack() {

                                // On success the whole call repeats with the same context and
                                // threadId. A retry that hits a token error again re-enters this
                                // branch and hands off to the user center once more.
                                @Override
                                public void onSuccess(Object data) {
                                    //回调
                                    addCollection(context, threadId);
                                }

                                @Override
                                public void onFailed(String errMsg) {
                                    //清除提示框
                                    mRootView.hideLoading();
                                    // A null result tells the view the add did not complete. It is
                                    // the same signal onError sends, so the view sees the same
                                    // outcome for a token failure and a transport error.
                                    mRootView.onAddCollection(null);
                                }

                            });

                            //交给用户中心处理
                            RouterDataManager.doUserMethod(mApplication, "handleUserCenterResult", data);
                        } else {
                            //清除提示框
                            mRootView.hideLoading();
                            //通知界面各类情况
                            mRootView.onAddCollection(baseMsgResult);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        //清除提示框
                        mRootView.hideLoading();
                        //通知界面各类情况
                        mRootView.onAddCollection(null);
                    }
                });
    }

    //删除收藏
    public void delCollection(final Context context, final int threadId) {
        // Follows addCollection step for step, with onDelCollection as the view callback and the
        // retry calling delCollection.
        mModel.delCollection(threadId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseMsgResult>() {
                    @Override
                    public void onNext(BaseMsgResult baseMsgResult) {
                        //判断 token 不存在或者 token 过期
                        if (MsgResultUtils.isTokenError(baseMsgResult)) {

                            HashMap<String, Object> data = new HashMap<>();
                            data.put("data", new Gson().toJson(baseMsgResult));
                            data.put("callBack", new RouterDataCallBack() {

                                @Override
                                public void onSuccess(Object data) {
                                    //回调
                                    delCollection(context, threadId);
                                }

                                @Override
                                public void onFailed(String errMsg) {
                                    //清除提示框
                                    mRootView.hideLoading();
                                    // Null marks the failed removal here as well, matching onError
                                    // below.
                                    mRootView.onDelCollection(null);
                                }

                            });

                            //交给用户中心处理
                            RouterDataManager.doUserMethod(mApplication, "handleUserCenterResult", data);
                        } else {
                            //清除提示框
                            mRootView.hideLoading();
                            //通知界面各类情况
                            mRootView.onDelCollection(baseMsgResult);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        //清除提示框
                        mRootView.hideLoading();
                        //通知界面各类情况
                        mRootView.onDelCollection(null);
                    }
                });
    }
}
