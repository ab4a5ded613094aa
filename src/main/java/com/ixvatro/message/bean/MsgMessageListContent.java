/*
 * Holds one entry of a message list as a plain bean that can travel both through Java
 * serialization and through an Android Parcel. On the Parcel path, writeToParcel writes on the
 * sending side and the Parcel constructor, reached through CREATOR, reads on the receiving side.
 * The two handle the same 26 values in one shared order, so a field added to one must be added to
 * the other at the same position. Getters and setters expose each field as stored, with no checks
 * or conversion.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MsgMessageListContent implements Serializable, Parcelable {
    /**
     * Pinned so that serialized instances stay readable while the fields stay compatible; changing
     * it makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 6916528155559955528L;
    /**
     * dateline : 1440227023
     * domainId : 47
     * domainName : 22
     * fid : 58
     * forumName : 投诉建议组提案
     * fromFid : 24
     * fromForumName : 获宝县情
     * processState : 1
     * stateInfo : 未处理
     * subject : 合阳县人大代表集中听取县政协专题调研视察汇报
     * tid : 1642
     * toFid : 29
     * toForumNum : hybx001
     * traceState : 0
     * tpid : 13863
     * typeId : 53
     * typeName : 违法广告
     */

    private int dateline;
    private int domainId;
    private String domainName;
    private int fid;
    private String forumName;
    private int fromFid;
    private String fromForumName;
    private String nickName;
    private int processState;
    private String stateInfo;
    private String subject;
    private String summary;
    private int tid;
    private int traceState;
    private int typeId;
    private String typeName;

    private int toFid;
    private String toForumNum;
    private int tpid;

    private String videoImgUrl;
    private String videoUrl;
    private String videoDuration;

    private int attachment;

    private String content;

    private String topicMainTitle;

    /**
     * Starts at 0, so an instance from the no-arg constructor counts as a normal entry until
     * setFlagEmpty(1) is called.
     */
    private int flagEmpty = 0;//标记占位，0不占位，1占位

    /**
     * Leaves every field at its Java default: int fields 0, strings null, and flagEmpty 0 from its
     * initializer.
     */
    public MsgMessageListContent() {
        //do nothing
    }

    /**
     * Parcel stores no field names, only a sequence of values, so this must read in exactly the
     * order writeToParcel writes. A mismatch silently shifts every later value; for example,
     * reading content before subject would swap the two strings.
     */
    protected MsgMessageListContent(Parcel in) {
        this.dateline = in.readInt();
        this.domainId = in.readInt();
        this.domainName = in.readString();
        this.fid = in.readInt();
        this.forumName = in.readString();
        this.fromFid = in.readInt();
        this.fromForumName = in.readString();
        this.nickName = in.readString();
        this.processState = in.readInt();
        this.stateInfo = in.readString();
        this.subject = in.readString();
        // content is read right after subject rather than where it is declared, because
        // writeToParcel writes it at this position.
        this.content = in.readString();
        this.summary = in.readString();
        this.tid = in.readInt();
        this.toFid = in.readInt();
        this.toForumNum = in.readString();
        this.traceState = in.readInt();
        this.tpid = in.readInt();
        this.typeId = in.readInt();
        this.typeName = in.readString();
        this.videoImgUrl = in.readString();
        this.videoUrl = in.readString();
        this.videoDuration = in.readString();
        this.attachment = in.readInt();
        this.topicMainTitle = in.readString();
        // flagEmpty is last in both methods, so the placeholder mark survives a Parcel round trip.
        this.flagEmpty = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel simply
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<MsgMessageListContent> CREATOR = new Creator<MsgMessageListContent>() {
        @Override
        public MsgMessageListContent createFromParcel(Parcel in) {
            return new MsgMessageListContent(in);
        }

        @Override
        public MsgMessageListContent[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // fills with entries.
            return new MsgMessageListContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dateline);
        dest.writeInt(this.domainId);
        dest.writeString(this.domainName);
        dest.writeInt(this.fid);
        dest.writeString(this.forumName);
        dest.writeInt(this.fromFid);
        dest.writeString(this.fromForumName);
        dest.writeString(this.nickName);
        dest.writeInt(this.processState);
        dest.writeString(this.stateInfo);
        dest.writeString(this.subject);
        dest.writeString(this.content);
        dest.writeString(this.summary);
        dest.writeInt(this.tid);
        dest.writeInt(this.toFid);
        dest.writeString(this.toForumNum);
        dest.writeInt(this.traceState);
        dest.writeInt(this.tpid);
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.videoImgUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoDuration);
        dest.writeInt(this.attachment);
        dest.writeString(this.topicMainTitle);
        dest.writeInt(this.flagEmpty);
    }

    /**
     * Returned as stored; the value is an int, like the sample 1440227023 in the field notes, and
     * gets no conversion here.
     */
    public int getDateline() {
        return dateline;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTraceState() {
        return traceState;
    }

    public void setTraceState(int traceState) {
        this.traceState = traceState;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getToFid() {
        return toFid;
    }

    public void setToFid(int toFid) {
        this.toFid = toFid;
    }

    public String getToForumNum() {
        return toForumNum;
    }

    public void setToForumNum(String toForumNum) {
        this.toForumNum = toForumNum;
    }

    public int getTpid() {
        return tpid;
    }

    public void setTpid(int tpid) {
        this.tpid = tpid;
    }

    public int getFromFid() {
        return fromFid;
    }

    public void setFromFid(int fromFid) {
        this.fromFid = fromFid;
    }

    public String getFromForumName() {
        return fromForumName;
    }

    public void setFromForumName(String fromForumName) {
        this.fromForumName = fromForumName;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * attachment is an int, not a list, so any attachment detail must come from other fields.
     */
    public int getAttachment() {
        return attachment;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The duration is kept as a String, so parsing or formatting is left to the caller.
     */
    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getTopicMainTitle() {
        return topicMainTitle;
    }

    public void setTopicMainTitle(String topicMainTitle) {
        this.topicMainTitle = topicMainTitle;
    }

    public int getFlagEmpty() {
        return flagEmpty;
    }

    /**
     * Stores any int as given; no check limits it to the 0 and 1 described on the field.
     */
    public void setFlagEmpty(int flagEmpty) {
        this.flagEmpty = flagEmpty;
    }

}
