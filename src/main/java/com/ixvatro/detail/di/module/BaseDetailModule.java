/*
 * Dagger module that binds BaseDetailContract.Model to BaseDetailModel, so asking for the contract
 * type gives that model.
 */
package com.ixvatro.detail.di.module;

import com.ixvatro.detail.mvp.contract.BaseDetailContract;
import com.ixvatro.detail.mvp.model.BaseDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BaseDetailModule {

    @Binds
    abstract BaseDetailContract.Model bindBaseDetailModel(BaseDetailModel model);
}
