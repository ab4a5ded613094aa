/*
 * Tells Dagger to supply NewsListModel wherever NewsListContract.Model is requested in a component
 * that installs this module.
 */
package com.ixvatro.news.di.module;

import com.ixvatro.news.mvp.contract.NewsListContract;
import com.ixvatro.news.mvp.model.NewsListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewsListModule {

    @Binds
    abstract NewsListContract.Model bindNewsListModel(NewsListModel model);
}
