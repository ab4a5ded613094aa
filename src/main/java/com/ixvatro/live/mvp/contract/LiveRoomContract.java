/*
 * Pairs the room's view and model: the presenter subscribes to the model's detail Observable and
 * passes each result to onLiveDetailResult.
 */
package com.ixvatro.live.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.live.bean.LiveDetailResult;

import io.reactivex.Observable;

public interface LiveRoomContract {

    interface View extends IView {
        void onLiveDetailResult(LiveDetailResult result);
    }

    interface Model extends IModel {
        Observable<LiveDetailResult> getLiveDetail(String articleId);
    }
}
