/*
 * Row of a live post, inflated from item_live_room and handed to the base holder.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvatro.live.R;

/**
 * Row of a live post.
 */
public class LiveRoomViewHolder extends BaseLiveViewHolder {

    public LiveRoomViewHolder(View itemView) {
        super(itemView);
    }

    public static LiveRoomViewHolder newInstance(Context context) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        return new LiveRoomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_room, null, false));
    }
}
