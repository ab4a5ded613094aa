/*
 * Describes one message category by id, name and state, and can be passed through Java
 * serialization or an Android Parcel. writeToParcel writes typeId, typeName and typeState in that
 * order, and the Parcel constructor reads them back in the same order. Changing either method
 * alone would shift the values on the other side.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MsgSortContent implements Serializable, Parcelable {
    /**
     * Pinned so that serialized instances stay readable as long as the three fields stay
     * compatible.
     */
    private static final long serialVersionUID = 715092472264059504L;

    public MsgSortContent() {
        //do nothing
    }

    /**
     * typeId : 67
     * typeName : 饮食安全
     * typeState : 1
     */

    private int typeId;
    private String typeName;
    private int typeState;

    protected MsgSortContent(Parcel in) {
        typeId = in.readInt();
        typeName = in.readString();
        typeState = in.readInt();
    }

    /**
     * Android finds this field by name when unparceling; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<MsgSortContent> CREATOR = new Creator<MsgSortContent>() {
        @Override
        public MsgSortContent createFromParcel(Parcel in) {
            return new MsgSortContent(in);
        }

        @Override
        public MsgSortContent[] newArray(int size) {
            return new MsgSortContent[size];
        }
    };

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

    public int getTypeState() {
        return typeState;
    }

    public void setTypeState(int typeState) {
        this.typeState = typeState;
    }

    @Override
    public String toString() {
        // The name is wrapped in quotes, so a null name shows as 'null' and an empty one as ''.
        return "MsgSortContent{" +
                "typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", typeState=" + typeState +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(typeId);
        parcel.writeString(typeName);
        parcel.writeInt(typeState);
    }
}
