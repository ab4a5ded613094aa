package com.ixvatro.mine.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.mine.bean.ReadData;

import java.util.List;

/**
 * Contract for the reading history: the rows of the last days, and deleting some or all of them.
 */
public interface HistoryContract {
    interface View extends IView {
        void onGetHisttory(List<ReadData> items);

        void onDeleteSuccess();
    }

    interface Model extends IModel {
    }
}
