/*
 * Tells components including this module to supply a PassWordLoginModel wherever
 * PassWordLoginContract.Model is requested.
 */
package com.ixvatro.usercenter.di.module;

import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;
import com.ixvatro.usercenter.mvp.model.PassWordLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PassWordLoginModule {
    @Binds
    abstract PassWordLoginContract.Model bindMoel(PassWordLoginModel moel);
}
