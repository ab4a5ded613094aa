/*
 * Tells any component that includes this module to supply a CollectNewsModel wherever
 * CollectNewsContract.Model is requested.
 */
package com.ixvatro.usercenter.di.module;

import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;
import com.ixvatro.usercenter.mvp.model.CollectNewsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CollectNewsModule {

    @Binds
    abstract CollectNewsContract.Model bindMoel(CollectNewsModel moel);
}
