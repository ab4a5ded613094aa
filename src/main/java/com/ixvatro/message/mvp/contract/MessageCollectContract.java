package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.result.BaseMsgResult;

import io.reactivex.Observable;

/**
 * Contract for deleting a collected message. The View is told only whether it succeeded or failed;
 * no result object reaches it.
 */
public interface MessageCollectContract {
    interface View extends IView {
        public void onDeleteCollectionSuccess();

        public void onDeleteCollectionFail();

    }

    interface Model extends IModel {
        /**
         * MessageCollectModel sends this int as the "tid" field of a delFav request.
         */
        Observable<BaseMsgResult> deleteCollection(int type);

    }
}
