package com.ixvatro.live.player;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.router.provider.MusicRouterProvider;

import java.util.HashMap;

/**
 * The music module the other modules call by method name: an article's or a live post's audio
 * gets a player in the caller's container, which stops with the live room or the app. There is no
 * background playback, so the floating player has nothing to show.
 */
@Route(path = "/music/provider")
public class MusicProvider implements MusicRouterProvider {
    private LivePlayerView player;

    @Override
    public void init(Context context) {
    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> params) {
        switch (methodName) {
            case "addDetailAudioView":
            case "addSingleAudioView":
                VideoProvider.stop(player);
                player = VideoProvider.add(context, params, false);
                return null;
            case "stopLiveAudio":
            case "exit":
                VideoProvider.stop(player);
                player = null;
                return null;
            default:
                return null;
        }
    }
}
