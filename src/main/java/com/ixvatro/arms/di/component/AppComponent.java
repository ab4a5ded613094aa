package com.ixvatro.arms.di.component;

import android.app.Application;

import com.ixvatro.arms.http.imageloader.ImageLoader;
import com.ixvatro.arms.integration.AppManager;
import com.ixvatro.arms.integration.IRepositoryManager;

/**
 * The app-wide objects that pages and their components depend on; BaseApplication holds it.
 */
public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();

    AppManager appManager();
}
