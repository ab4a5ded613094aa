package com.ixvatro.arms.di.module;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvatro.arms.http.GlobalHttpHandler;
import com.ixvatro.arms.http.log.RequestInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's OkHttp client and Retrofit.
 */
public final class ClientModule {
    /**
     * JVM system property: a base URL (e.g. http://127.0.0.1:8080/). When set, every request of the
     * client goes to that server with its path and query kept, whatever host the code names.
     */
    public static final String SERVER_PROPERTY = "app.server.url";

    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        GlobalHttpHandler handler = config.provideGlobalHttpHandler();
        builder.addNetworkInterceptor(new RequestInterceptor(handler, config.providePrintHttpLogLevel()));
        List<Interceptor> interceptors = config.provideInterceptors();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        OkhttpConfiguration configuration = config.provideOkhttpConfiguration();
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(OkHttpClient client, HttpUrl baseUrl, Gson gson) {
        // Callbacks of enqueued calls run on the main thread, as Retrofit does on a phone; its
        // platform check looks for the Dalvik VM and so misses the Robolectric host.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
