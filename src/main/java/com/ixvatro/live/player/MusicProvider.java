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
 * The music module the other modules call by method name: an article's or a live post's audio
 * gets a player in the caller's container. The audio goes on after its page is left, and a
 * floating player (its title and a play/pause control) shows it on the next page that asks for
 * one, until the live room or the app stops it.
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
                VideoProvider.stop(player);
                removeFloating();
                player = VideoProvider.add(context, params, false);
                return null;
            case "addFloatingAudioView":
                removeFloating();
                if (player != null) {
                    floating = floating(context, player);
                    ((ViewGroup) params.get("container")).addView(floating);
                }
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

    /** The player's title and a control that plays or pauses that same player. */
    private static View floating(Context context, final LivePlayerView player) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_floating_audio, null);
        TextView title = player.findViewById(R.id.player_title);
        ((TextView) view.findViewById(R.id.floating_title)).setText(title.getText());
        final TextView play = view.findViewById(R.id.floating_play);
        play.setText(player.isPlaying() ? R.string.live_audio_pause : R.string.live_audio_play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.onVideoPause();
                } else {
                    player.onVideoResume();
                    if (!player.isPlaying()) {
                        player.startPlayLogic();
                    }
                }
                play.setText(player.isPlaying() ? R.string.live_audio_pause : R.string.live_audio_play);
            }
        });
        return view;
    }

    private void removeFloating() {
        if (floating != null && floating.getParent() != null) {
            ((ViewGroup) floating.getParent()).removeView(floating);
        }
        floating = null;
    }
}
