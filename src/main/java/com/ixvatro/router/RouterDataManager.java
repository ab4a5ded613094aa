/*
 * Static holder for one provider per feature module, each looked up by its RouterHelper path
 * through ARouter when init runs. Each do*Method forwards a context, a method name and an argument
 * map to its module's provider and returns that provider's result. It returns null when the
 * provider was not obtained, which also covers calls made before init. All state is static and
 * shared across the process, and RouterHelper.init sets it.
 */
package com.ixvatro.router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvatro.router.provider.CommentRouterProvider;
import com.ixvatro.router.provider.DetailRouterProvider;
import com.ixvatro.router.provider.MineRouterProvider;
import com.ixvatro.router.provider.MusicRouterProvider;
import com.ixvatro.router.provider.NewsRouterProvider;
import com.ixvatro.router.provider.UserRouterProvider;
import com.ixvatro.router.provider.VideoRouterProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共方法
 */

public class RouterDataManager {

    private static String TAG = "RouterDataManager";

    /**
     * The Application passed to init, held statically for the life of the process.
     */
    private static Application mApp;

    /**
     * Each provider stays null until init assigns it, and a lookup that yields null leaves it
     * null, which makes its do*Method return null.
     */
    private static MineRouterProvider mineRouterProvider;
    private static NewsRouterProvider newsRouterProvider;
    private static UserRouterProvider userRouterProvider;
    private static VideoRouterProvider videoRouterProvider;
    private static MusicRouterProvider musicRouterProvider;
    private static DetailRouterProvider detailRouterProvider;
    private static CommentRouterProvider commentRouterProvider;

    /**
     * Must run after ARouter.init, because each provider is fetched through ARouter navigation.
     * Every module's provider is looked up here.
     */
    protected static void init(Application app, boolean isDebug) {
        mApp = app;
        // Each navigation result is cast to its provider interface, so an object of another type
        // registered at that path throws ClassCastException here.
        mineRouterProvider = (MineRouterProvider) ARouter.getInstance().build(RouterHelper.MINE_PROVIDER).navigation();
        newsRouterProvider = (NewsRouterProvider) ARouter.getInstance().build( RouterHelper.NEWS_PROVIDER).navigation();
        userRouterProvider = (UserRouterProvider) ARouter.getInstance().build(RouterHelper.USER_PROVIDER).navigation();
        detailRouterProvider = (DetailRouterProvider) ARouter.getInstance().build( RouterHelper.DETAIL_PROVIDER).navigation();
        commentRouterProvider = (CommentRouterProvider) ARouter.getInstance().build( RouterHelper.COMMENT_PROVIDER).navigation();
        videoRouterProvider = (VideoRouterProvider) ARouter.getInstance().build(RouterHelper.VIDEO_PROVIDER).navigation();
        musicRouterProvider = (MusicRouterProvider) ARouter.getInstance().build(RouterHelper.MUSIC_PROVIDER).navigation();
    }


    /**
     * Passes the call to the news module's provider. Returns null when the provider is unset, so
     * callers must handle null as well as the method's own result. The map callers build is a
     * HashMap, as the providers take it.
     */
    public static Object doNewsMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (newsRouterProvider != null) {
            // The cast accepts only a HashMap or null; another Map such as a TreeMap throws
            // ClassCastException before the provider runs.
            return newsRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Same forwarding as doNewsMethod, to the user-center provider.
     */
    public static Object doUserMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (userRouterProvider != null) {
            return userRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Forwards to the mine module's provider; returns null when it is unset.
     */
    public static Object doMineMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (mineRouterProvider != null) {
            return mineRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Forwards to the video provider; returns null when it is unset.
     */
    public static Object doVideoMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (videoRouterProvider != null) {
            return videoRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Forwards to the music provider; returns null when it is unset.
     */
    public static Object doMusicMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (musicRouterProvider != null) {
            return musicRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Forwards to the detail provider; returns null when it is unset.
     */
    public static Object doDetailMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (detailRouterProvider != null) {
            return detailRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    /**
     * Forwards to the comment provider; returns null when it is unset.
     */
    public static Object doCommentMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        if (commentRouterProvider != null) {
            return commentRouterProvider.doMethod(ctx, methodName, (HashMap<String, Object>) dataMap);
        }
        return null;
    }

    public static Object doGovMethod(Context ctx, String methodName, HashMap<String, Object> dataMap) {
        return null;
    }

    public static Object doVoiceMethod(Context ctx, String methodName, Map<String, Object> dataMap) {
        return null;
    }




}
