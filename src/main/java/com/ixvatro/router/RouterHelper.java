/*
 * Central table of ARouter route paths, plus the helpers that start navigation. init configures
 * ARouter, with logging and debug mode first when isDebug is set, initializes it, and then lets
 * RouterDataManager fetch module providers, so it must run before any navigation. Every open
 * overload ends in the five-argument open, which, like openForResult, picks the transition pair.
 * An anim query parameter in the path wins over the caller's choice, and a null choice falls back
 * to the common slide. ARouter's lost and arrival callbacks become RouterCallBack failure and
 * success calls.
 */
package com.ixvatro.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvatro.router.callback.RouterCallBack;

/**
 * 跳转帮助类
 */

public class RouterHelper {

    /**
     * 动画类型
     */
    public static final int ANIM_COMMON = 0;
    /**
     * Animation types are indexes for getAnim; any other value falls back to the ANIM_COMMON pair.
     */
    public static final int ANIM_FROM_BOTTOM = 1;
    public static final int ANIM_FADE = 2;

    /**
     * 启动页
     */
    public static final String APP_GUIDE = "/app/guide";
    /**
     * Both launch paths are written out in full rather than built from the APP prefix.
     */
    public static final String APP_MAIN = "/app/main";

    /**
     * App Router Path
     */
    private static final String APP = "/app";

    /**
     * user Router Path
     */
    private static final String USERCENTER = "/usercenter";

    /**
     * mine Router Path
     */
    private static final String MINE = "/mine";

    /**
     * news Router Path
     */
    private static final String NEWS = "/news";

    /**
     * live Router Path
     */
    private static final String LIVE = "/live";
    /**
     * The group prefixes are private; only the full paths built from them are public.
     */
    private static final String MESSAGE = "/message";
    private static final String DETAIL = "/detail";
    private static final String COMMENT = "/comment";


    /**
     * Detail pages; DETAIL_PROVIDER below is the path RouterDataManager uses to reach the detail
     * module.
     */
    public static final String DETAIL_PICTURE = DETAIL + "/picture";
    public static final String DETAIL_LINK = DETAIL + "/link";
    public static final String DETAIL_COMMON = DETAIL + "/common";
    public static final String DETAIL_SCAN_CODE = DETAIL + "/DETAIL_SCAN_CODE";

    // 提供
    public static final String DETAIL_PROVIDER = DETAIL + "/provider";

    /**
     * News Provider
     */
    public static final String NEWS_PROVIDER = NEWS + "/provider";
    /**
     * Mine Provider
     */
    public static final String MINE_PROVIDER = MINE + "/provider";
    /**
     * User Provider
     */
    public static final String USER_PROVIDER = USERCENTER + "/provider";

    /**
     * 用户反馈
     */
    public static final String MINE_FEED = MINE + "/feed";

    /**
     * 关于我们
     */
    public static final String MINE_ABOUT_US = MINE + "/about_us";


    /**
     * 设置activity
     */
    public static final String MINE_SETTING_ACTIVITY = MINE + "/setting";
    /**
     * 夜间模式
     */
    public static final String MINE_READ_MODE = MINE + "/read_mode";
    /**
     * 字体
     */
    public static final String MINE_FONT_SIZE = MINE + "/font_size";
    /**
     * 历史阅读
     */
    public static final String MINE_READ_HISTORY = MINE + "/read_history";

    /**
     * 我的fragment 主页
     */
    public static final String MINE_FRAGMENT =  MINE + "/mine_fragment";

    /**
     * 关于
     */
    public static final String MINE_ABOUT = MINE + "/about";


    /**
     * login
     */
    public static final String USER_LOGIN = USERCENTER + "/login?anim=1";

    /**
     * 修改昵称界面
     */
    public static final String USER_CHANGE_NICKNAME = USERCENTER + "/change_nick_name";

    /**
     * 同意跟隐私条款
     */
    public static final String USER_AGREEMENT = USERCENTER + "/agreement";
    /**
     * 编辑界面
     */
    public static final String USER_EDITINFO = USERCENTER + "/editinfo";
    /**
     * 收藏
     */
    public static final String USER_COLLECTION = USERCENTER + "/collection";
    /**
     * 我的帮助
     */
    public static final String USER_MY_HELP = USERCENTER + "/myhelp";

    /**
     * 普通留言
     */
    public static final String USER_ORDINARY_MESSAGE = USERCENTER + "/ordinary_message";

    //==============NEWS 模块路由==============//

    /**
     * 新闻主页
     */
    public static final String NEWS_HOME = NEWS + "/home";
    /**
     * 频道编辑
     */
    public static final String NEWS_CHANNEL_EDIT = NEWS + "/channel_edit";
    /**
     * 搜索页
     */
    public static final String NEWS_SEARCH = NEWS + "/search";
    /**
     * Service
     */
    public static final String NEWS_SERVICE_INDEX = NEWS + "/service_index";


    public static final String NEWS_CHANNEL_NEWS = NEWS + "/channle/news";

    public static final String NEWS_LIST = NEWS + "/list";

    public static final String NEWS_HUDONG_INDEX = NEWS + "/hudong_index";
    public static final String NEWS_INFO_INDEX = NEWS + "/info_index";
    public static final String NEWS_INFO_INDEX_LIST = NEWS + "/info_index_list";


    public static final String NEWS_MY_HELP = NEWS + "/myHelp";
    //==============MESSAGE 模块路由==============//

    /**
     * ordinary
     */
    public static final String MESSAGE_ORDINARY_EVALUATE_ACT = MESSAGE + "/evaluate_act";

    /**
     * Detail
     */
    public static final String MESSAGE_DETAIL_ORDINARY = MESSAGE + "/detail";

    /**
     * 省信箱列表页
     */
    public static final String MESSAGE_PROVINCE_ALL = MESSAGE + "/province_all";

    /**
     * 我要留言
     * 选择状态页
     */
    public static final String WANTMSG_STEP_LOCATION = MESSAGE + "/location";
    /**
     * 我要留言
     * 信息输入页
     */
    public static final String MESSAGE_STEP_TWO = MESSAGE + "/step2?anim=1";
    /**
     * 我要留言
     * 留言成功
     */
    public static final String WANTMSG_STEP_THREE = MESSAGE + "/step3";
    public static final String WANTMSG_STEP_SUCCESS = MESSAGE + "/success";
    /**
     * 我的收藏
     *
     */
    public static final String MESSAGE_COLLECT = MESSAGE + "/message_collect";

    //==============Live 模块路由==============//
    /**
     * 直播详情页
     */
    public static final String LIVE_DETAIL = LIVE + "/live_detail";

    /**
     * 评论
     */
    // 评论列表
    public static final String COMMENT_LIST = COMMENT + "/list";

    // 评论编辑界面
    public static final String COMMENT_EDIT = COMMENT + "/edit";

    // 我的评论
    public static final String COMMENT_MY_COMMENT = COMMENT + "/my_comment";


    /**
     * Path that RouterDataManager.init uses to fetch the comment module's provider.
     */
    public static final String COMMENT_PROVIDER = COMMENT + "/provider";

    /**
     * 视频、音频模块服务
     */
    public static final String VIDEO_PROVIDER = "/video/provider";
    /**
     * These two paths are literals, not built from a prefix constant.
     */
    public static final String MUSIC_PROVIDER = "/music/provider";




    /**
     * isDebug only switches ARouter's log and debug mode here, and is passed on to
     * RouterDataManager.init.
     */
    public static void init(Application context, boolean isDebug) {

        // 这下面两行代码必须写在init之前，否则这些配置在init过程中将无效
        if (isDebug) {
            ARouter.openLog();    // 打印日志
            ARouter.openDebug();  // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }

        ARouter.init(context);
        RouterDataManager.init(context, isDebug);
    }

    /**
     * Uses the common slide unless the path carries its own anim parameter.
     */
    public static Object open(Context ctx, String path) {
        return open(ctx, path, getAnim(ANIM_COMMON), null, null);
    }

    public static Object open(Context ctx, String path, Bundle bundle) {
        return open(ctx, path, getAnim(ANIM_COMMON), bundle, null);
    }

    public static Object open(Context ctx, String path, RouterCallBack routerCallBack) {
        // Passes no animation, so the five-argument open falls back to getAnim(-1), which returns
        // the same common slide pair.
        return open(ctx, path, null, null, routerCallBack);
    }

    public static Object open(Context ctx, String path, Bundle bundle,RouterCallBack routerCallBack) {
        return open(ctx, path, getAnim(ANIM_COMMON), bundle, routerCallBack);
    }

    /**
     * animType goes through getAnim, so an unknown value gives the common slide.
     */
    public static Object open(Context ctx, String path, int animType) {
        return open(ctx, path, getAnim(animType), null, null);
    }

    public static Object open(Context ctx, String path, int animType, Bundle bundle) {
        return open(ctx, path, getAnim(animType), bundle, null);
    }

    /**
     * Returns whatever ARouter's navigation returns for the target. The callback, if given, hears
     * only about a lost route or an arrival.
     */
    public static Object open(Context ctx, String path, int[] animInt, Bundle bundle, final RouterCallBack routerCallBack) {
        // The path's anim parameter replaces animInt when present. If neither gives a pair, the
        // common slide is used, so withTransition always gets two entries.
        animInt = configPathAnim(animInt, path);
        if (animInt == null) {
            animInt = getAnim(-1);
        }
        return ARouter.getInstance().build(path).with(bundle).withTransition(animInt[0], animInt[1]).navigation(ctx, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                // An unmatched path reports failure with a generic exception. onFound and
                // onInterrupt do nothing, so an interrupted navigation reaches neither callback
                // method.
                if (routerCallBack != null) {
                    routerCallBack.onRouterFailed(new Exception("failed"));
                }
            }

            @Override
            public void onArrival(Postcard postcard) {
                if (routerCallBack != null) {
                    // Success carries an empty string as its result.
                    routerCallBack.onRouterSuccess("");
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    /**
     * Same flow as open, plus a request code, so the started page's result goes back to the
     * activity; nothing is returned to the caller.
     */
    public static void openForResult(Activity activity, String path, Bundle bundle, int code, int[] animInt, final RouterCallBack routerCallBack) {
        animInt = configPathAnim(animInt, path);
        if (animInt == null) {
            animInt = getAnim(-1);
        }
        ARouter.getInstance().build(path).with(bundle).withTransition(animInt[0], animInt[1]).navigation(activity, code, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {
                if (routerCallBack != null) {
                    routerCallBack.onRouterFailed(new Exception("failed"));
                }
            }

            @Override
            public void onArrival(Postcard postcard) {
                if (routerCallBack != null) {
                    routerCallBack.onRouterSuccess("");
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    /**
     * 获取对应动画
     */
    public static int[] getAnim(int animType) {
        // Each pair is enter then exit animation. An exit entry of 0 gives the current page no
        // exit animation, as with the bottom and fade types.
        switch (animType) {
            case ANIM_COMMON:
                return new int[]{R.anim.common_in_from_right, R.anim.common_out_to_left};
            case ANIM_FROM_BOTTOM:
                return new int[]{R.anim.common_in_from_bottom, 0};
            case ANIM_FADE:
                return new int[]{R.anim.common_fade_in, 0};

        }
        return new int[]{R.anim.common_in_from_right, R.anim.common_out_to_left};
    }

    /**
     * 根据路由跳转配置 是否使用特殊的动画
     */
    private static int[] configPathAnim(int[] anim, String path) {
        // Reads anim from the path's query. For example, USER_LOGIN "/usercenter/login?anim=1"
        // gives getAnim(1), the from-bottom pair, while a path without the parameter keeps the
        // given anim.
        try {
            Uri uri = Uri.parse(path);
            String animStr = uri.getQueryParameter("anim");
            if (!TextUtils.isEmpty(animStr)) {
                anim = getAnim(Integer.parseInt(animStr));
            }
        } catch (Exception e) {
            // A non-numeric anim value throws NumberFormatException, which is printed here, and
            // the given anim is kept unchanged.
            e.printStackTrace();
        }
        return anim;
    }
}
