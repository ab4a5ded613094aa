/*
 * Sends a nickname change to the user API through a Retrofit service taken from the repository
 * manager. The request carries a value read from encrypted local storage, the client id constant
 * and a body wrapping the new name.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.usercenter.bean.body.NickNameUpdateBody;
import com.ixvatro.usercenter.common.UserApiService;
import com.ixvatro.usercenter.common.UserCenterConstant;
import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeNickNameModel extends BaseModel implements ChangeNickNameContract.Model {

    @Inject
    public ChangeNickNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> changeNickName(String nickName) {
        // This value is read on every call rather than cached, so the latest stored value is
        // always used.
        String ticket = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket");
        // The request is only built here; nothing is sent until the presenter subscribes to the
        // returned Observable.
        return mRepositoryManager.obtainRetrofitService(UserApiService.class)
                .changeNickName(ticket, UserCenterConstant.CLIENT_ID, new NickNameUpdateBody(nickName));
    }
}
