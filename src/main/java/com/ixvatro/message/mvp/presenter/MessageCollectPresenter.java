/*
 * Drives a fragment's list of collected messages: each public method asks the model for an
 * observable, binds it to the view's lifecycle with RxLifecycleUtils so the subscription ends with
 * the view, and turns the reply into view callbacks. Every reply and error path calls hideLoading
 * before any other view call. The list load and the delete are independent subscriptions with no
 * shared state between them.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.message.bean.MsgMessageBoardFilter;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageListResult;
import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.message.utils.MsgResultUtils;

import javax.inject.Inject;

@FragmentScope
public class MessageCollectPresenter extends BasePresenter<MessageCollectContract.Model, MessageCollectContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public MessageCollectPresenter(MessageCollectContract.Model model, MessageCollectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the page after lastItem (empty for the first page) and hands its rows to the view;
     * a failed reply leaves the list as it is.
     */
    public void getCollectionList(String lastItem, String listType, int type, int state, int fromTrash) {
        // The filter wraps only lastItem, while listType, type, state and fromTrash go to the
        // model unchanged. A reply counts as usable only when MsgResultUtils.isResultOK passes and
        // its result data is non-null, so an OK reply without data still shows the failure text.
        mModel.getCollectionList(new MsgMessageBoardFilter(lastItem), listType, type, state, fromTrash)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgMessageListResult>() {
                    @Override
                    public void onNext(MsgMessageListResult result) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(result) && result.getResultData() != null) {
                            mRootView.onCollectionListSuccess(result.getResultData().getData());
                        } else {
                            mRootView.showMessage("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage("获取数据失败");
                    }
                });
    }

    /**
     * Deletes one collected item by id. On an OK reply the itemId captured from the argument, not
     * a value from the reply, goes to onDeleteCollectionSuccess, so the view can drop that row. A
     * non-OK reply goes to onDeleteCollectionFail, while a transport error only shows a text
     * message and does not call onDeleteCollectionFail.
     */
    public void deleteCollection(int itemId) {
        mModel.deleteCollection(itemId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseMsgResult>() {
                    @Override
                    public void onNext(BaseMsgResult deleteResult) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(deleteResult)) {
                            mRootView.onDeleteCollectionSuccess(itemId);
                        } else {
                            mRootView.onDeleteCollectionFail();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage("获取数据失败");
                    }
                });
    }
}
