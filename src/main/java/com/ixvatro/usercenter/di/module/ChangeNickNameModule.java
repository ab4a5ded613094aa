/*
 * Dagger module that makes ChangeNickNameModel the object injected wherever
 * ChangeNickNameContract.Model is requested.
 */
package com.ixvatro.usercenter.di.module;

import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;
import com.ixvatro.usercenter.mvp.model.ChangeNickNameModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeNickNameModule {

    @Binds
    abstract ChangeNickNameContract.Model bindModel(ChangeNickNameModel model);
}
