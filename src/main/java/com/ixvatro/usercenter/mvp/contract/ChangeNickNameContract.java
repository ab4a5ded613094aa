/*
 * Pairs a model call that returns a nickname-change request as an Observable with the single view
 * callback that receives its BaseResult.
 */
package com.ixvatro.usercenter.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.commonbusiness.bean.BaseResult;

import io.reactivex.Observable;

public interface ChangeNickNameContract {
    interface View extends IView {
        void onChangeNickNameResult(BaseResult baseResult);
    }

    interface Model extends IModel {
        Observable<BaseResult> changeNickName(String nickName);
    }
}
