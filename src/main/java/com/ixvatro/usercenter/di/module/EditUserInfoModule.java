/*
 * Dagger module that makes EditUserInfoModel the object injected wherever
 * EditUserInfoContract.Model is requested.
 */
package com.ixvatro.usercenter.di.module;

import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;
import com.ixvatro.usercenter.mvp.model.EditUserInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditUserInfoModule {

    @Binds
    abstract EditUserInfoContract.Model bindModel(EditUserInfoModel model);
}
