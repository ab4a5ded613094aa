/*
 * Application class that builds the shared AppComponent from ConfigModule classes declared in the
 * manifest. attachBaseContext creates the modules and lets each add app, activity and fragment
 * hooks to the shared lists; it then forwards attachBaseContext to the app hooks. onCreate, which
 * the system calls afterwards, folds every module's options into one GlobalConfigModule. From it
 * onCreate builds Gson, the HTTP client, Retrofit, the image loader and the AppManager, then
 * registers the activity callbacks and calls each app hook's onCreate. Pages reach the component
 * through getAppComponent and the fragment hooks through getFragmentLifecycles.
 */
package com.ixvatro.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.ixvatro.arms.base.delegate.AppLifecycles;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.di.module.AppModule;
import com.ixvatro.arms.di.module.ClientModule;
import com.ixvatro.arms.di.module.GlobalConfigModule;
import com.ixvatro.arms.http.imageloader.ImageLoader;
import com.ixvatro.arms.integration.AppManager;
import com.ixvatro.arms.integration.ConfigModule;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The application: runs the ConfigModules named in the manifest's meta-data (value "ConfigModule"),
 * builds the AppComponent from their options and hands their lifecycle hooks to the system.
 */
public class BaseApplication extends Application {
    /**
     * Meta-data value that marks a key as a ConfigModule class name; keys with any other value are
     * ignored.
     */
    private static final String CONFIG_MODULE_VALUE = "ConfigModule";
    /**
     * Set in attachBaseContext, so getContext returns null before then.
     */
    private static Context sContext;

    /**
     * Null until onCreate has run.
     */
    private AppComponent mAppComponent;
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    /**
     * Filled during attachBaseContext and read by BaseActivity when it registers fragment
     * callbacks.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
        // All modules are created before any hook list is filled. Their order follows the key set
        // of the meta-data Bundle.
        mModules.addAll(parseModules(base));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
            module.injectFragmentLifecycle(base, mFragmentLifecycles);
        }
        // The hooks receive the base context passed in here, not this application.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // Every module writes into the same builder. A later module therefore replaces
        // single-valued options such as the base URL, while interceptors accumulate.
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
        }
        GlobalConfigModule config = builder.build();
        Gson gson = AppModule.provideGson(this, config.provideGsonConfiguration());
        OkHttpClient client = ClientModule.provideClient(this, config);
        IRepositoryManager repositoryManager =
                new RepositoryManager(ClientModule.provideRetrofit(client, config.provideBaseUrl(), gson));
        ImageLoader imageLoader = new ImageLoader(config.provideImageLoaderStrategy());
        AppManager appManager = new AppManager();
        // Captured for the anonymous component, where this would refer to the component itself.
        Application application = this;
        // Hand-written component that returns the same instances on every call.
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }
        };
        // AppManager is registered before the modules' callbacks, so the system calls it ahead of
        // them.
        registerActivityLifecycleCallbacks(appManager);
        for (ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        // App hooks run last, when getAppComponent already returns the finished component.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    List<FragmentManager.FragmentLifecycleCallbacks> getFragmentLifecycles() {
        return mFragmentLifecycles;
    }

    /**
     * Reads the manifest meta-data and creates each ConfigModule through its no-argument
     * constructor. For example, the key "a.b.MyConfig" with value "ConfigModule" yields one
     * MyConfig instance. With no meta-data the list is empty.
     */
    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if (CONFIG_MODULE_VALUE.equals(info.metaData.get(key))) {
                        modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // A class that can't be found, lacks a no-argument constructor or throws while
            // constructing stops startup with this exception.
            throw new IllegalStateException("Unable to load the ConfigModules", e);
        }
        return modules;
    }
}
