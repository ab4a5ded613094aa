/*
 * Keeps a single in-progress Message in a static field that the whole process shares, with no
 * synchronization. Callers save, read, reset or query it, and each save replaces the value stored
 * before.
 */
package com.ixvatro.message.manager;

import android.content.Context;

import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.MsgFieldContent;
import com.ixvatro.message.bean.MsgSortContent;
import com.ixvatro.message.bean.MsgUserHiddenInfo;
import com.ixvatro.router.RouterDataManager;

public class WantMessageManager {
    public static Message message;

    public static void saveCurrentMessage(Context mContext, Message mMessage) {
        // Fetches the user's values by method name through the router; the casts assume each call
        // returns a String or null.
        String realName = (String) RouterDataManager.doUserMethod(mContext, "getRealName", null);
        String phone = (String) RouterDataManager.doUserMethod(mContext, "getBindPhone", null);

        MsgUserHiddenInfo userHiddenInfo = new MsgUserHiddenInfo(realName, phone);
        // Fills in hidden info only when the message has none, so existing info is kept; saving a
        // null message clears the stored one.
        if (mMessage != null && mMessage.getHiddenInfo() == null) {
            mMessage.setHiddenInfo(userHiddenInfo);
        }
        message = mMessage;
    }

    public static void saveTopicMessage(String topicId, String topicName, MsgSortContent content, MsgFieldContent selectTopFieldContent) {
        // For an empty id nothing happens, and the stored message stays as it was.
        if (CheckUtils.isNoEmptyStr(topicId)) {
            Message message = new Message();
            try {
                message.setTopicId(Integer.parseInt(topicId));
                message.setTopicName(topicName);
                message.setSelectSort(content);
                message.setSelectTopField(selectTopFieldContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WantMessageManager.message = message;
        }
    }

    public static Message getCurrentMessage() {
        return message;
    }

    public static void resetCurrentMessage() {
        message = null;
    }


    public static boolean isMinistry() {
        // Calling equals on the constant means a null position gives false instead of throwing.
        return message != null && "1".equals(message.getPosition());
    }
}
