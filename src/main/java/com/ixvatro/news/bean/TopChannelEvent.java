/*
 * A mutable event carrying a type code and a channel data object; the type should be one of the
 * three constants, and an unset type reads as 0, which matches none of them.
 */
package com.ixvatro.news.bean;

public class TopChannelEvent {
    public static final int TYPE_CHANGE_NOCLICK =1;
    public static final int TYPE_CHANGE_CLICK =2;
    public static final int TYPE_NOCHANGE_CLICK =3;
    private int type;
    private TopChannelDataNew topChannelData;

    public void setType(int type) {
        this.type = type;
    }

    public void setTopChannelData(TopChannelDataNew topChannelData) {
        this.topChannelData = topChannelData;
    }

    public int getType() {
        return type;
    }

    public TopChannelDataNew getTopChannelData() {
        return topChannelData;
    }
}
