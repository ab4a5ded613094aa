/*
 * Defines the saved-items screen. The model fetches the collection as an Observable and deletes
 * items through blocking calls. The view receives either the fetched rows or the list that was
 * deleted.
 */
package com.ixvatro.usercenter.mvp.contract;

import android.content.Context;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.message.bean.MyCollectItemBack;

import io.reactivex.Observable;

import java.util.List;

public interface CollectNewsContract {
    interface View extends IView {
        void onGetCollectionResult(List<MyCollectItem> data);

        void onDeleteResult(List<MyCollectItem> items);
    }

    interface Model extends IModel {
        Observable<MyCollectItemBack> getCollectionList();

        /**
         * Deletes each item on the server, blocking; throws when one is refused.
         */
        void delete(Context context, List<MyCollectItem> dataList);
    }
}
