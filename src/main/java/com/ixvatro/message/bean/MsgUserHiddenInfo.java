/*
 * Holds a user's real name, phone and optional remark, and passes them between components by
 * Parcel or by Java serialization. Only the three-argument constructor trims the real name. The
 * two-argument constructor and setRealName store it exactly as given. Parcel writing and reading
 * use the same order: realName, phone, remark.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvatro.commonsdk.utils.CheckUtils;

import java.io.Serializable;

public class MsgUserHiddenInfo implements Parcelable, Serializable {

    private String realName;
    private String phone;
    private String remark;

    /**
     * remark stays null with this constructor, and realName keeps any surrounding spaces.
     */
    public MsgUserHiddenInfo(String realName, String phone) {
        this.realName = realName;
        this.phone = phone;
    }

    public MsgUserHiddenInfo(String realName, String phone, String remark) {
        // The emptiness check runs first, so a null or empty name is stored as given and only a
        // non-empty one is trimmed, e.g. " Li " becomes "Li".
        this.realName = CheckUtils.isNoEmptyStr(realName) ? realName.trim() : realName;
        this.phone = phone;
        this.remark = remark;
    }

    protected MsgUserHiddenInfo(Parcel in) {
        realName = in.readString();
        phone = in.readString();
        remark = in.readString();
    }

    /**
     * The order here must match the Parcel constructor, or the three strings come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(phone);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<MsgUserHiddenInfo> CREATOR = new Creator<MsgUserHiddenInfo>() {
        @Override
        public MsgUserHiddenInfo createFromParcel(Parcel in) {
            return new MsgUserHiddenInfo(in);
        }

        @Override
        public MsgUserHiddenInfo[] newArray(int size) {
            return new MsgUserHiddenInfo[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
