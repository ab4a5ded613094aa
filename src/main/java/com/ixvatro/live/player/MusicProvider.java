package com.ixvatro.live.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.live.R;
import com.ixvatro.router.provider.MusicRouterProvider;

import java.util.HashMap;

/**
 * The music module the other modules call by method name: an article's, a list row's or a live
 * post's audio gets its own player in the caller's container. The one the user starts is the
 * current audio (the one before it pauses); it goes on after its page is left, and a floating
 * player (its title and a play/pause control) shows it on the next page that asks for one, until
 * the live room or the app stops it.
 */
@Route(path = "/music/provider")
public class MusicProvider implements MusicRouterProvider {
    private LivePlayerView player;
    private View floating;

    @Override
    public void init(Context context) {
    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> params) {
        switch (methodName) {
            case "addDetailAudioView":
            case "addSingleAudioView":
                VideoProvider.add(context, params, false).setOnStartListener(new LivePlayerView.OnStartListener() {
                    @Override
                    public void onStart(LivePlayerView started) {
                        if (started != player) {
                            VideoProvider.pause(player);
                            ViewGroup shown = floating == null ? null : (ViewGroup) floating.getParent();
                            removeFloating();
                            player = started;
                            if (shown != null) {
                                showFloating(shown.getContext(), shown);
                            }
                        }
                    }
                });
                return null;
            case "addFloatingAudioView":
                removeFloating();
                showFloating(context, (ViewGroup) params.get("container"));
                return null;
            case "stopLiveAudio":
            case "exit":
                VideoProvider.stop(player);
                removeFloating();
                player = null;
                return null;
            default:
                return null;
        }
    }

    /** The current audio's title and a control that plays or pauses it, in container. */
    private void showFloating(Context context, ViewGroup container) {
        if (player == null) {
            return;
        }
        floating = LayoutInflater.from(context).inflate(R.layout.live_floating_audio, null);
        TextView title = player.findViewById(R.id.player_title);
        ((TextView) floating.findViewById(R.id.floating_title)).setText(title.getText());
        player.addPlayControl(floating.findViewById(R.id.floating_play));
        container.addView(floating);
    }

    private void removeFloating() {
        if (floating != null) {
            player.removePlayControl(floating.findViewById(R.id.floating_play));
            if (floating.getParent() != null) {
                ((ViewGroup) floating.getParent()).removeView(floating);
            }
        }
        floating = null;
    }
}
