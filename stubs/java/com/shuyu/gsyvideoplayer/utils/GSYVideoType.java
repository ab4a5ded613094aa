// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer): the global video scaling type. Nothing
// renders video here, so the value is only kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
