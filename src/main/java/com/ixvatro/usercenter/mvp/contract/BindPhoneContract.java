/*
 * Declares the callbacks for the phone-binding screen: one receives the verification-code request
 * result and one receives the bind result. The model declares no methods.
 */
package com.ixvatro.usercenter.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.usercenter.bean.BindPhoneResult;

public interface BindPhoneContract {
    interface View extends IView {
        void onPhoneVerifyCodeResult(BaseResult baseResult);
        void onBindPhoneResult(BindPhoneResult baseResult);
    }

    interface Model extends IModel {

    }
}
