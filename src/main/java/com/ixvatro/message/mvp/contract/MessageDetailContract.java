/*
 * Pairs the message-detail screen's callbacks with the model calls that feed them.
 * getMsgOrdinaryDetail loads one page of a message's detail by message id and page number.
 * addCollection and delCollection add or remove the message from the collection, by tid.
 */
package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageDetailResult;

import io.reactivex.Observable;

public class MessageDetailContract {
    public interface View extends IView {
        void onGetMsgOrdinaryDetailResult(MsgMessageDetailResult bean);

        public void onAddCollection(BaseMsgResult bean);

        public void onDelCollection(BaseMsgResult bean);
    }

    public interface Model extends IModel {
        Observable<MsgMessageDetailResult> getMsgOrdinaryDetail(Integer msgId,Integer currentPage);
        public Observable<BaseMsgResult> addCollection(int tid);
        public Observable<BaseMsgResult> delCollection(int tid);
    }
}
