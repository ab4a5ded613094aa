/*
 * Tells Dagger to supply InformationModel wherever InformationContract.Model is needed, such as by
 * InformationPresenter's factory.
 */
package com.ixvatro.news.di.module;

import com.ixvatro.news.mvp.contract.InformationContract;
import com.ixvatro.news.mvp.model.InformationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InformationModule {

    @Binds
    abstract InformationContract.Model bindInformationModel(InformationModel model);
}
