/*
 * Holds the full detail of one message record: content, domain and forum labels, processing and
 * review states, grades, attachments, location and hidden user info. It moves between Android
 * components as a Parcelable. The only declared constructor is protected and reads from a Parcel,
 * so outside this package instances come from CREATOR. The Parcel constructor and writeToParcel
 * must list fields in the same order and with the same widths. That order mostly follows the
 * declarations, except that selfThreads goes right after latitude.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MsgMessageDetailContent implements Parcelable {

    private int answerTime;
    private String content;
    private int dataType;
    private int dateline;
    private int domainId;
    private String domainName;
    private int fid;
    private String forumName;
    private String fromForum;
    /**
     * Parceled by class name plus contents. A null value is written as null and read back as null.
     */
    private MsgUserHiddenInfo hiddenInfo;
    private String nickName;
    private int objId;
    private String organization;
    private int processState;
    private String refuseReason;
    private String returnReason;
    private String stateInfo;
    private String subject;
    private String toForum;
    private String tpState;
    private int traceState;
    private int typeId;
    private String typeName;
    /**
     * Parceled as one byte, 1 or 0. On reading, any non-zero byte becomes true.
     */
    private boolean canFeedback;
    /**
     * A null list is parceled as a count of -1 and comes back as null, not empty.
     */
    private ArrayList<MsgAttachment> attachmentList;
    private String forbiddenReason;
    private String deleteInfo;
    private String position;
    private String threadPlace;
    private String threadPlacePublic;
    /**
     * Unlike domainId, this id is a String and is parceled with writeString.
     */
    private String subDomainId;
    private String complainContent;
    private String subDomainName;
    private int groupId;
    private int threadId;
    private int gradeLevel;
    private int gradeManner;
    private int gradeSpeed;
    private int fav;
    /**
     * Both coordinates default to 0.0. No separate flag marks a missing location.
     */
    private double longitude;
    private double latitude;
    private String reviewContent;
    private String forbidContent;
    private int trashRecheckState;
    /**
     * reviewDateline and checkTime are longs parceled with writeLong, while dateline and
     * answerTime are ints. If a field's type changes, its read and its write must change together.
     * Otherwise every later field misaligns.
     */
    private long reviewDateline;
    private long checkTime;
    /**
     * The 0 initializer is always replaced, because the only constructor reads selfThreads from
     * the Parcel.
     */
    private int selfThreads = 0;

    protected MsgMessageDetailContent(Parcel in) {
        answerTime = in.readInt();
        content = in.readString();
        dataType = in.readInt();
        dateline = in.readInt();
        domainId = in.readInt();
        domainName = in.readString();
        fid = in.readInt();
        forumName = in.readString();
        fromForum = in.readString();
        // Passes the class loader of MsgUserHiddenInfo so the nested Parcelable's class can be
        // resolved when reading.
        hiddenInfo = in.readParcelable(MsgUserHiddenInfo.class.getClassLoader());
        nickName = in.readString();
        objId = in.readInt();
        organization = in.readString();
        processState = in.readInt();
        refuseReason = in.readString();
        returnReason = in.readString();
        stateInfo = in.readString();
        subject = in.readString();
        toForum = in.readString();
        tpState = in.readString();
        traceState = in.readInt();
        typeId = in.readInt();
        typeName = in.readString();
        // Reverses the byte encoding used for canFeedback in writeToParcel.
        canFeedback = in.readByte() != 0;
        attachmentList = in.createTypedArrayList(MsgAttachment.CREATOR);
        forbiddenReason = in.readString();
        deleteInfo = in.readString();
        position = in.readString();
        threadPlace = in.readString();
        threadPlacePublic = in.readString();
        subDomainId = in.readString();
        complainContent = in.readString();
        subDomainName = in.readString();
        groupId = in.readInt();
        threadId = in.readInt();
        gradeLevel = in.readInt();
        gradeManner = in.readInt();
        gradeSpeed = in.readInt();
        fav = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        // selfThreads is read here, between latitude and reviewContent, to match the write side,
        // not its declaration position.
        selfThreads = in.readInt();
        reviewContent = in.readString();
        forbidContent = in.readString();
        trashRecheckState = in.readInt();
        reviewDateline = in.readLong();
        // The last read must match the last write. Appending a field means adding it at the end of
        // both methods.
        checkTime = in.readLong();
    }

    public static final Creator<MsgMessageDetailContent> CREATOR = new Creator<MsgMessageDetailContent>() {
        @Override
        public MsgMessageDetailContent createFromParcel(Parcel in) {
            return new MsgMessageDetailContent(in);
        }

        @Override
        public MsgMessageDetailContent[] newArray(int size) {
            return new MsgMessageDetailContent[size];
        }
    };

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerTime);
        dest.writeString(content);
        dest.writeInt(dataType);
        dest.writeInt(dateline);
        dest.writeInt(domainId);
        dest.writeString(domainName);
        dest.writeInt(fid);
        dest.writeString(forumName);
        dest.writeString(fromForum);
        // Passes the same flags on to the nested object's own writeToParcel.
        dest.writeParcelable(hiddenInfo, flags);
        dest.writeString(nickName);
        dest.writeInt(objId);
        dest.writeString(organization);
        dest.writeInt(processState);
        dest.writeString(refuseReason);
        dest.writeString(returnReason);
        dest.writeString(stateInfo);
        dest.writeString(subject);
        dest.writeString(toForum);
        dest.writeString(tpState);
        dest.writeInt(traceState);
        dest.writeInt(typeId);
        dest.writeString(typeName);
        // Encodes the boolean as one byte, because the Parcel constructor reads it with readByte.
        dest.writeByte((byte) (canFeedback ? 1 : 0));
        dest.writeTypedList(attachmentList);
        dest.writeString(forbiddenReason);
        dest.writeString(deleteInfo);
        dest.writeString(position);
        dest.writeString(threadPlace);
        dest.writeString(threadPlacePublic);
        dest.writeString(subDomainId);
        dest.writeString(complainContent);
        dest.writeString(subDomainName);
        dest.writeInt(groupId);
        dest.writeInt(threadId);
        dest.writeInt(gradeLevel);
        dest.writeInt(gradeManner);
        dest.writeInt(gradeSpeed);
        dest.writeInt(fav);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // Must stay in this slot to mirror the read order in the Parcel constructor.
        dest.writeInt(selfThreads);
        dest.writeString(reviewContent);
        dest.writeString(forbidContent);
        dest.writeInt(trashRecheckState);
        dest.writeLong(reviewDateline);
        dest.writeLong(checkTime);
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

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

    public String getFromForum() {
        return fromForum;
    }

    public void setFromForum(String fromForum) {
        this.fromForum = fromForum;
    }

    public MsgUserHiddenInfo getHiddenInfo() {
        return hiddenInfo;
    }

    public void setHiddenInfo(MsgUserHiddenInfo hiddenInfo) {
        this.hiddenInfo = hiddenInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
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

    public String getToForum() {
        return toForum;
    }

    public void setToForum(String toForum) {
        this.toForum = toForum;
    }

    public String getTpState() {
        return tpState;
    }

    public void setTpState(String tpState) {
        this.tpState = tpState;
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

    /**
     * Returns the primitive field autoboxed, so the result is never null.
     */
    public Boolean getCanFeedback() {
        return canFeedback;
    }

    /**
     * This Boolean overload unboxes its argument, so passing null throws NullPointerException. A
     * call with a primitive boolean picks the overload below instead.
     */
    public void setCanFeedback(Boolean canFeedback) {
        this.canFeedback = canFeedback;
    }

    public ArrayList<MsgAttachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<MsgAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Returns the same field as getCanFeedback, without boxing.
     */
    public boolean isCanFeedback() {
        return canFeedback;
    }

    public void setCanFeedback(boolean canFeedback) {
        this.canFeedback = canFeedback;
    }

    public String getForbiddenReason() {
        return forbiddenReason;
    }

    public void setForbiddenReason(String forbiddenReason) {
        this.forbiddenReason = forbiddenReason;
    }

    public String getDeleteInfo() {
        return deleteInfo;
    }

    public void setDeleteInfo(String deleteInfo) {
        this.deleteInfo = deleteInfo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getThreadPlace() {
        return threadPlace;
    }

    public void setThreadPlace(String threadPlace) {
        this.threadPlace = threadPlace;
    }

    public String getThreadPlacePublic() {
        return threadPlacePublic;
    }

    public void setThreadPlacePublic(String threadPlacePublic) {
        this.threadPlacePublic = threadPlacePublic;
    }

    /**
     * Returns the id as a String. Comparing it with the int from getDomainId needs parsing first.
     */
    public String getSubDomainId() {
        return subDomainId;
    }

    public void setSubDomainId(String subDomainId) {
        this.subDomainId = subDomainId;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public String getSubDomainName() {
        return subDomainName;
    }

    public void setSubDomainName(String subDomainName) {
        this.subDomainName = subDomainName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public int getGradeManner() {
        return gradeManner;
    }

    public void setGradeManner(int gradeManner) {
        this.gradeManner = gradeManner;
    }

    public int getGradeSpeed() {
        return gradeSpeed;
    }

    public void setGradeSpeed(int gradeSpeed) {
        this.gradeSpeed = gradeSpeed;
    }

    /**
     * A result of 0.0 is indistinguishable from an unset coordinate.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    /**
     * Returns 0 only when 0 was parceled or set, since the field initializer is overwritten on
     * construction.
     */
    public int getSelfThreads() {
        return selfThreads;
    }

    public void setSelfThreads(int selfThreads) {
        this.selfThreads = selfThreads;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    /**
     * A long, unlike the int returned by getDateline.
     */
    public long getReviewDateline() {
        return reviewDateline;
    }

    public void setReviewDateline(long reviewDateline) {
        this.reviewDateline = reviewDateline;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getForbidContent() {
        return forbidContent;
    }

    public void setForbidContent(String forbidContent) {
        this.forbidContent = forbidContent;
    }

    /**
     * Returned as parceled, with no mapping applied in this class.
     */
    public int getTrashRecheckState() {
        return trashRecheckState;
    }

    public void setTrashRecheckState(int trashRecheckState) {
        this.trashRecheckState = trashRecheckState;
    }
}
