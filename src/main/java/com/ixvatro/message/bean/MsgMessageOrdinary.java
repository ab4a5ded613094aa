/*
 * Collects parameters for a message list request; a state of -1 is stored as null instead of being
 * kept as a number.
 */
package com.ixvatro.message.bean;

//普通消息的请求参数

public class MsgMessageOrdinary {
    private int type;
    private Integer state;//请求分类的时候，需要传递分类的类型，-1 表示不传
    private String lastItem;//拉取更多数据  传递最后一个item的tid

    public MsgMessageOrdinary(int type, int state, String lastItem, String category) {
        this.type = type;
        if (-1 == state) {
            this.state = null;
        } else {
            this.state = state;
        }
        this.lastItem = lastItem;
    }
}
