/*
 * Dagger binding that supplies the SplashModel instance wherever SplashContract.Model is injected.
 */
package com.ixvatro.main.di.module;

import com.ixvatro.main.mvp.contract.SplashContract;
import com.ixvatro.main.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
