/*
 * Declares the second step of sending a wanted message: the model loads the sort list and the
 * field list, and the view receives each one as an ArrayList of its content items.
 */
package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.MsgFieldContent;
import com.ixvatro.message.bean.MsgSortContent;
import com.ixvatro.message.bean.result.MsgFieldResult;
import com.ixvatro.message.bean.result.MsgSortResult;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface WantMessageStepTwoContract {
    interface View extends IView{
        void onLoadSortList(ArrayList<MsgSortContent> lst);
        void onLoadFiledList(ArrayList<MsgFieldContent> lst);

    }

    interface Model extends IModel {
        Observable<MsgSortResult> loadSortList();
        Observable<MsgFieldResult> loadFieldList();
    }
}
