/*
 * Chat row for the current user's own messages. It only inflates the right-aligned layout and
 * keeps BaseChatViewHolder's binding unchanged, with no cap on the name.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvatro.live.R;

public class ChatRightViewHolder extends BaseChatViewHolder {

    public ChatRightViewHolder(View itemView) {
        super(itemView);
    }

    public static ChatRightViewHolder newInstance(Context context) {
        return new ChatRightViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_right_room, null, false));
    }

}
