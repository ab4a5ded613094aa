package com.ixvatro.live.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.router.provider.VideoRouterProvider;

import java.util.HashMap;

/**
 * The video module the other modules call by method name: it places a player in the caller's
 * container (add*View), acts on it (pause, resume, stop, exit) and answers its state. The live
 * video and the list video the user started share one player slot (each list row has its own
 * player, started by its play button, one at a time); a video page (the "Multi" calls) has its own.
 */
@Route(path = "/video/provider")
public class VideoProvider implements VideoRouterProvider {
    private LivePlayerView player;
    private LivePlayerView multiPlayer;
    private boolean dialogConfirmed;

    @Override
    public void init(Context context) {
    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> params) {
        switch (methodName) {
            case "addLiveView":
                stop(player);
                player = add(context, params, true);
                return null;
            case "addListVideoView":
                if (player != null && player.getParent() == params.get("container")) {
                    stop(player);
                    player = null;
                }
                LivePlayerView row = add(context, params, false);
                row.addPlayControl((View) params.get("btnPlay"));
                row.setOnStartListener(new LivePlayerView.OnStartListener() {
                    @Override
                    public void onStart(LivePlayerView started) {
                        if (started != player) {
                            pause(player);
                            player = started;
                        }
                    }
                });
                return null;
            case "addMultiVideoView":
                stop(multiPlayer);
                multiPlayer = add(context, params, Boolean.TRUE.equals(params.get("isPlay")));
                return null;
            case "isPlaying":
                return player != null && player.isPlaying();
            case "isMultiPlaying":
                return multiPlayer != null && multiPlayer.isPlaying();
            case "isShowDialog":
                return !dialogConfirmed;
            case "setDialogConfirm":
                dialogConfirmed = true;
                return null;
            case "onPause":
            case "pauseVideoList":
                pause(player);
                return null;
            case "onPauseMulti":
                pause(multiPlayer);
                return null;
            case "onResume":
                resume(player);
                return null;
            case "onResumeMulti":
                resume(multiPlayer);
                return null;
            case "stopVideo":
                stop(player);
                player = null;
                return null;
            case "stopMultiVideo":
                stop(multiPlayer);
                multiPlayer = null;
                return null;
            case "exit":
                stop(player);
                stop(multiPlayer);
                player = null;
                multiPlayer = null;
                return null;
            case "onBackPressd":
                // No player goes full screen, so there is nothing to leave.
                return false;
            default:
                return null;
        }
    }

    /** A player with the cover, title and url in params, in params' container. */
    static LivePlayerView add(Context context, HashMap<String, Object> params, boolean play) {
        ViewGroup container = (ViewGroup) params.get("container");
        // A rebound row's container drops the player of the item it showed before.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof LivePlayerView) {
                container.removeViewAt(i);
            }
        }
        LivePlayerView view = new LivePlayerView(context);
        Object cover = params.get("coverView");
        view.setUp((String) params.get("url"), (String) params.get("title"), cover instanceof ImageView ? (ImageView) cover : null);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (play) {
            view.startPlayLogic();
        }
        return view;
    }

    static void pause(LivePlayerView view) {
        if (view != null) {
            view.onVideoPause();
        }
    }

    private static void resume(LivePlayerView view) {
        if (view != null) {
            view.onVideoResume();
        }
    }

    static void stop(LivePlayerView view) {
        if (view != null) {
            view.onVideoPause();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
