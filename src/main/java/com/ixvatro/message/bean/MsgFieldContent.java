/*
 * Holds one node of a domain tree: an id, a name, an integer state and an optional list of child
 * nodes of the same type, so one top-level entry can carry its nested sub-entries. Instances can
 * travel by Java serialization or through an Android Parcel. On the Parcel path, the Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and the child list
 * is written and rebuilt recursively through CREATOR.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 留言场景类别
 */

public class MsgFieldContent implements Serializable, Parcelable {
    /**
     * Pins the serialization version, so serialized instances stay readable after changes that
     * keep the fields compatible.
     */
    private static final long serialVersionUID = -5242008704244598304L;

    /**
     * domainId : 25
     * domainName : 城市管理
     * domainState : 0
     * subDomains : [{"domainId":11,"domainName":"城管","domainState":0},{"domainId":12,"domainName":"建委","domainState":0},{"domainId":66,"domainName":"环保","domainState":0},{"domainId":80,"domainName":"气象","domainState":0},{"domainId":71,"domainName":"水务","domainState":0},{"domainId":115,"domainName":"城市管理局","domainState":0}]
     */

    private int domainId;
    private String domainName;
    private int domainState;
    /**
     * May be null. A null list is parceled as a count of -1 and comes back as null, not as an
     * empty list.
     */
    private ArrayList<MsgFieldContent> subDomains;

    public MsgFieldContent() {
    }

    /**
     * The read order must match writeToParcel field for field. Swapping two reads shifts every
     * later value.
     */
    protected MsgFieldContent(Parcel in) {
        domainId = in.readInt();
        domainName = in.readString();
        domainState = in.readInt();
        // Each child is rebuilt through this class's own CREATOR, so any nesting depth comes back
        // as the same type.
        subDomains = in.createTypedArrayList(MsgFieldContent.CREATOR);
    }

    public static final Creator<MsgFieldContent> CREATOR = new Creator<MsgFieldContent>() {
        @Override
        public MsgFieldContent createFromParcel(Parcel in) {
            return new MsgFieldContent(in);
        }

        @Override
        public MsgFieldContent[] newArray(int size) {
            return new MsgFieldContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(domainId);
        dest.writeString(domainName);
        dest.writeInt(domainState);
        // Writes a count and then each child through its own writeToParcel.
        dest.writeTypedList(subDomains);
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

    public int getDomainState() {
        return domainState;
    }

    public void setDomainState(int domainState) {
        this.domainState = domainState;
    }

    public ArrayList<MsgFieldContent> getSubDomains() {
        return subDomains;
    }

    public void setSubDomains(ArrayList<MsgFieldContent> subDomains) {
        this.subDomains = subDomains;
    }

    @Override
    public String toString() {
        return "MsgFieldContent{" +
                "domainId=" + domainId +
                ", domainName='" + domainName + '\'' +
                ", domainState=" + domainState +
                ", subDomains=" + subDomains +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
