/*
 * Tells Dagger to supply SearchModel wherever SearchContract.Model is requested by a component
 * that installs this module.
 */
package com.ixvatro.news.di.module;

import com.ixvatro.news.mvp.contract.SearchContract;
import com.ixvatro.news.mvp.model.SearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchModule {

    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}
