/*
 * Chat row for messages from other users. It inflates the left-aligned layout and, after the
 * shared binding, caps the name at the screen width minus 254dp.
 */
package com.ixvatro.live.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveRoomData;

public class ChatLeftViewHolder extends BaseChatViewHolder {
    public ChatLeftViewHolder(View itemView) {
        super(itemView);
    }

    public static ChatLeftViewHolder newInstance(Context context) {
        return new ChatLeftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_left_room, null, false));
    }

    @Override
    public void setView(Context context, LiveRoomData data) {
        super.setView(context, data);
        // Example: a 1080 px screen at density 3 gives about 1080 − 762 = 318 px for the name.
        int maxw= (int) (DeviceParameter.getScreenWidth(context)-DeviceParameter.dip2px(context,254));
        MLog.s("ChatLeftViewHolder::maxw="+maxw);
        mUserName.setMaxWidth(maxw);
    }
}
