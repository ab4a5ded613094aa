/*
 * Password login: the model turns a user name and password into an Observable LoginResult, which
 * is handed to the view's single callback.
 */
package com.ixvatro.usercenter.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.usercenter.bean.LoginResult;

import io.reactivex.Observable;

public interface PassWordLoginContract {
    interface View extends IView {
        void onLoginResult(LoginResult loginResult);
    }

    interface Model extends IModel {
        Observable<LoginResult> login(String userName,String pwd);
    }
}
