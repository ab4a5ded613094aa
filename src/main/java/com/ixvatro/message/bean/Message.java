/*
 * Plain state holder that each step fills through its setters. Several fields have setters but no
 * getters here, including the ids, the selections, threadPlace, the coordinates and the top
 * province, so nothing in this class reads them back. They leave the object only through
 * reflection-based serialization such as Gson's. The boxed Integer and Boolean fields stay null
 * until set, while longitude and latitude are primitives that start at 0.0. position has a getter
 * but no setter.
 */
package com.ixvatro.message.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * The message being written, kept as a draft across the steps and sent by Gson as "threads". The
 * selections, names and media are client-only; SubmitMessage clears them before sending.
 */
public class Message {
    private Integer fid;
    private String leaderName;
    private Integer typeId;
    private String sortName;
    /**
     * Held beside the separate typeId and sortName fields; setting one does not update the others,
     * so a caller must set each.
     */
    private MsgSortContent selectSort;
    private Integer domainId;
    private String domainName;
    private Integer subDomainId;
    private String subDomainName;
    /**
     * The chosen field objects are stored apart from domainId, domainName, subDomainId and
     * subDomainName, and no setter copies between them.
     */
    private MsgFieldContent selectTopField;
    private MsgFieldContent selectSubField;
    private Integer topicId;
    private String topicName;
    private String subject;
    private String content;
    private String complainContent;
    private String verCode;
    /**
     * threadPlace can only be written here, while threadPlacePublic can be both read and written.
     */
    private String threadPlace;
    private String threadPlacePublic;
    /**
     * Primitive coordinates read 0.0 when never set and cannot be cleared back to an unset state.
     */
    private double longitude;
    private double latitude;
    /**
     * Setting a Position does not change threadPlace, longitude or latitude; those need their own
     * setters.
     */
    private Position locationPosition;
    private MsgUserHiddenInfo hiddenInfo;
    /**
     * The getter returns this same list object, so changes made through it alter the draft itself.
     */
    private ArrayList<LocalMedia> selectMedias;
    /**
     * Boxed to allow three states: null, true and false. Setting null returns it to the unset
     * state.
     */
    private Boolean changePhoneStatus;
    private String position;
    private Integer topProvinceId;
    private String topProvinceName;

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSelectSort(MsgSortContent selectSort) {
        this.selectSort = selectSort;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setSubDomainId(Integer subDomainId) {
        this.subDomainId = subDomainId;
    }

    public String getSubDomainName() {
        return subDomainName;
    }

    public void setSubDomainName(String subDomainName) {
        this.subDomainName = subDomainName;
    }

    public void setSelectTopField(MsgFieldContent selectTopField) {
        this.selectTopField = selectTopField;
    }

    public void setSelectSubField(MsgFieldContent selectSubField) {
        this.selectSubField = selectSubField;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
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

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Position getLocationPosition() {
        return locationPosition;
    }

    public void setLocationPosition(Position locationPosition) {
        this.locationPosition = locationPosition;
    }

    public MsgUserHiddenInfo getHiddenInfo() {
        return hiddenInfo;
    }

    public void setHiddenInfo(MsgUserHiddenInfo hiddenInfo) {
        this.hiddenInfo = hiddenInfo;
    }

    public ArrayList<LocalMedia> getSelectMedias() {
        return selectMedias;
    }

    public void setSelectMedias(ArrayList<LocalMedia> selectMedias) {
        this.selectMedias = selectMedias;
    }

    /**
     * A draft that never had the status set reads as false.
     */
    public boolean getChangePhoneStatus() {
        // The null check comes first because unboxing a null Boolean would throw a
        // NullPointerException.
        return changePhoneStatus != null && changePhoneStatus;
    }

    public void setChangePhoneStatus(Boolean changePhoneStatus) {
        this.changePhoneStatus = changePhoneStatus;
    }

    public String getPosition() {
        return position;
    }

    public void setTopProvinceId(Integer topProvinceId) {
        this.topProvinceId = topProvinceId;
    }

    public void setTopProvinceName(String topProvinceName) {
        this.topProvinceName = topProvinceName;
    }
}
