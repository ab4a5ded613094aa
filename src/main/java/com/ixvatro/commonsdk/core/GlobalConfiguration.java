/*
 * Configures the app-wide framework module. applyOptions sets the HTTP log level, image loading,
 * HTTP and error handlers, Gson and OkHttp options on the global builder. The inject methods
 * register application, activity and fragment lifecycle callbacks. The application onCreate
 * callback uses the stored "showPrivacy" flag and the current process to decide which libraries to
 * initialise.
 */
package com.ixvatro.commonsdk.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.ixvatro.arms.base.delegate.AppLifecycles;
import com.ixvatro.arms.di.module.AppModule;
import com.ixvatro.arms.di.module.ClientModule;
import com.ixvatro.arms.di.module.GlobalConfigModule;
import com.ixvatro.arms.http.log.RequestInterceptor;
import com.ixvatro.arms.integration.ConfigModule;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.commonsdk.http.HttpUtils;
import com.ixvatro.commonsdk.imgaEngine.Strategy.CommonImageloaderStrategy;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.NotifyUtils;
import com.ixvatro.commonsdk.utils.ThreadHandler;
import com.ixvatro.router.RouterHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

public class GlobalConfiguration implements ConfigModule {

    /**
     * Seconds, applied to both the connect and read timeouts; the write timeout keeps OkHttp's
     * default.
     */
    private int TIME_OUT = 25;

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //打印http日志 选择日志级别，比如设置为BASIC，或者NONE不打印
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The installed GlobalHttpHandlerImpl returns requests and responses unchanged.
        builder.imageLoaderStrategy(new CommonImageloaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration(new AppModule.GsonConfiguration() {
                    @Override
                    public void configGson(@NonNull Context context, @NonNull GsonBuilder builder) {
                        // 序列化null
                        builder.serializeNulls()
                                // 支持将序列化key为object的map,默认只能序列化key为string的map
                                .enableComplexMapKeySerialization();
                    }
                })
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        builder.
                                connectTimeout(TIME_OUT, TimeUnit.SECONDS).
                                readTimeout(TIME_OUT, TimeUnit.SECONDS);
                        HttpUtils.addHeader(builder);
                        HttpUtils.addUA(context, builder);
                    }
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onCreate(@NonNull Application application) {
                // Read with true as the default, so an unset key behaves as if the notice still
                // has to be shown.
                boolean showPrivacy = PreferenceNoClearUtils.getBoolPreference("showPrivacy", true, context);
                // Cases: with the flag true, everything except the image loader is initialised, in
                // any process. With the flag false, everything including the image loader is
                // initialised, in the main process only. With the flag false in any other process,
                // nothing is initialised.
                if (showPrivacy || CommonUtils.isMainProcess(application)) { //如果需要展示服务协议
                    // RxCacheUtil.init is posted through ThreadHandler rather than run inline, so
                    // it may finish after the calls below.
                    ThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            RxCacheUtil.init(application);
                        }
                    });
                    if (!showPrivacy) { //不是第一次启动应用
                        // The image loader is initialised only once the flag is false, that is,
                        // after the notice no longer needs showing.
                        ArmsUtils.obtainAppComponentFromContext(application).imageLoader().init(application);
                    }
                    //配置MLog日志打印。
                    MLog.init(application, false);
                    //初始化LitePal
                    LitePal.initialize(application);
                    MMKV.initialize(application);
                    //路由分组
                    RouterHelper.init(application, false);
                    NotifyUtils.createNotifyChannel(application);
                }
            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //与 Application 一样, 存在着诸如 onCreate(), onDestroy(), onStart(), onStop() 等多个生命周期回调方法
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // The registered callback's onFragmentCreated has an empty body, so fragments get no extra
        // handling from this module.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {

            }
        });
    }
}
