/*
 * Plain data holder for one message entry: a numeric dateline, a message id and text, three boxed
 * integer codes and several thread-related strings, with getters and setters and no other logic.
 * It supports only Java serialization, not Parcelable.
 */
package com.ixvatro.message.bean;

import java.io.Serializable;

public class MsgInformationContent implements Serializable {
    /**
     * Pins the serialization version so stored instances stay readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3860854518778677599L;

    /**
     * dateline : 1509938413
     * msgId : 10784
     * type : 3
     * tid : 120
     * fromTrash : 0
     */

    private int dateline;
    private String message;
    private int msgId;
    private String threadsState;
    /**
     * type, tid and fromTrash are boxed but start at 0 rather than null. Their getters return 0
     * unless a setter or a deserializer supplies another value.
     */
    private Integer type = 0;
    private Integer tid = 0;
    private Integer fromTrash = 0;
    private String threadsSubject;
    private String threadsForumName;
    private String threadsDomainName;
    private String threadsDateline;


    /**
     * dateline is an int, while threadsDateline below is a String. Nothing here converts between
     * the two.
     */
    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getThreadsState() {
        return threadsState;
    }

    public void setThreadsState(String threadsState) {
        this.threadsState = threadsState;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Accepts null and so can replace the 0 default. Unboxing a null from getType into an int then
     * throws NullPointerException. The same holds for tid and fromTrash.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public Integer getFromTrash() {
        return fromTrash;
    }

    public void setFromTrash(Integer fromTrash) {
        this.fromTrash = fromTrash;
    }

    public String getThreadsSubject() {
        return threadsSubject;
    }

    public void setThreadsSubject(String threadsSubject) {
        this.threadsSubject = threadsSubject;
    }

    public String getThreadsForumName() {
        return threadsForumName;
    }

    public void setThreadsForumName(String threadsForumName) {
        this.threadsForumName = threadsForumName;
    }

    public String getThreadsDomainName() {
        return threadsDomainName;
    }

    public void setThreadsDomainName(String threadsDomainName) {
        this.threadsDomainName = threadsDomainName;
    }

    public String getThreadsDateline() {
        return threadsDateline;
    }

    public void setThreadsDateline(String threadsDateline) {
        this.threadsDateline = threadsDateline;
    }
}
