/*
 * Static factories for app-wide objects. provideGson starts from a default GsonBuilder and lets an
 * optional GsonConfiguration change it before creating the Gson. With a null configuration, Gson's
 * defaults apply.
 */
package com.ixvatro.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Application-wide objects that are not about the network client.
 */
public final class AppModule {

    private AppModule() {
    }

    public static Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    /**
     * Implemented by a ConfigModule and passed in through
     * GlobalConfigModule.Builder.gsonConfiguration.
     */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
