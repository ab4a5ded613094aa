/*
 * Wraps a list of MsgMessageListContent entries on top of whatever BaseMsgListData holds. The list
 * stays null until setData is called.
 */
package com.ixvatro.message.bean;

import java.io.Serializable;
import java.util.List;

public class MsgMessageListData extends BaseMsgListData implements Serializable {
    private static final long serialVersionUID = -1497430689948852599L;
    private List<MsgMessageListContent> data;

    public List<MsgMessageListContent> getData() {
        return data;
    }

    public void setData(List<MsgMessageListContent> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Delegates to the list's own toString, so a null list prints as data=null.
        return "MsgMessageListData{" +
                "data=" + data +
                '}';
    }
}
