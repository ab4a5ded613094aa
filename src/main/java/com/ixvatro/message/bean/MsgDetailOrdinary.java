package com.ixvatro.message.bean;

/**
 * Request payload of /v1/threads/content: the message id and the second value the detail model
 * passes along.
 */
public class MsgDetailOrdinary {
    private Integer tid;
    private Integer currentPage;

    public MsgDetailOrdinary(Integer msgId, Integer currentPage) {
        this.tid = msgId;
        this.currentPage = currentPage;
    }
}
