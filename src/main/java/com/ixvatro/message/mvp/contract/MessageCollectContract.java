package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.MsgMessageBoardFilter;
import com.ixvatro.message.bean.MsgMessageListContent;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageListResult;

import java.util.List;


import io.reactivex.Observable;

/**
 * Contract for deleting a collected message. The View is told only whether it succeeded or failed;
 * no result object reaches it.
 */
public interface MessageCollectContract {
    interface View extends IView {
        public void onDeleteCollectionSuccess(int itemId);

        public void onDeleteCollectionFail();

        /**
         * One page of the list, oldest request first.
         */
        void onCollectionListSuccess(List<MsgMessageListContent> list);

    }

    interface Model extends IModel {
        /**
         * MessageCollectModel sends this int as the "tid" field of a delFav request.
         */
        Observable<BaseMsgResult> deleteCollection(int tid);

        /**
         * listType is the fragment's "ordinary" argument; type, state and fromTrash narrow the
         * user's own messages.
         */
        Observable<MsgMessageListResult> getCollectionList(MsgMessageBoardFilter filter, String listType, int type, int state, int fromTrash);

    }
}
