/*
 * Password-login model whose request does not go through the injected repository manager. login
 * delegates to a static UserManager method, which supplies the Observable the presenter subscribes
 * to.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.manager.UserManager;
import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PassWordLoginModel extends BaseModel implements PassWordLoginContract.Model {

    @Inject
    public PassWordLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginResult> login(String userName, String pwd) {
        // Any threading or request setup is whatever UserManager applies, because the presenter
        // adds no scheduler.
        return UserManager.getLoginObservable(userName, pwd);
    }
}
