/*
 * Immutable set of framework options gathered from all ConfigModules through its Builder.
 * BaseApplication creates one Builder, passes it to each module's applyOptions and calls build
 * once. It then reads the provide methods to create the HTTP client, Retrofit, Gson and image
 * loader. Single-value setters keep the last value given, while addInterceptor appends. Unset
 * options read back as null, the interceptor list as empty, and the base URL falls back to a local
 * address.
 */
package com.ixvatro.arms.di.module;

import com.ixvatro.arms.http.GlobalHttpHandler;
import com.ixvatro.arms.http.ResponseErrorListener;
import com.ixvatro.arms.http.imageloader.BaseImageLoaderStrategy;
import com.ixvatro.arms.http.log.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The options every ConfigModule adds to in applyOptions; the framework builds its clients from them.
 */
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final List<Interceptor> mInterceptors;
    private final GlobalHttpHandler mHandler;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final ResponseErrorListener mResponseErrorListener;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        // Shares the builder's list rather than copying it.
        this.mInterceptors = builder.interceptors;
        this.mHandler = builder.handler;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mResponseErrorListener = builder.responseErrorListener;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return mApiUrl == null ? HttpUrl.get("https://localhost/") : mApiUrl;
    }

    public List<Interceptor> provideInterceptors() {
        // Never null; it is empty when no module added interceptors. ClientModule adds them as
        // application interceptors in this order.
        return mInterceptors;
    }

    public GlobalHttpHandler provideGlobalHttpHandler() {
        // Null when no module sets a handler.
        return mHandler;
    }

    public RequestInterceptor.Level providePrintHttpLogLevel() {
        return mPrintHttpLogLevel;
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        // Null when no module sets a strategy; ImageLoader then fails its not-null check on the
        // first image call.
        return mLoaderStrategy;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mResponseErrorListener;
    }

    public AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        /**
         * Null until baseurl is called.
         */
        private HttpUrl apiUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private GlobalHttpHandler handler;
        private RequestInterceptor.Level printHttpLogLevel;
        private BaseImageLoaderStrategy loaderStrategy;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http
         * or https URL, so a bad address fails inside applyOptions.
         */
        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /**
         * Appends; the same interceptor added twice runs twice.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
