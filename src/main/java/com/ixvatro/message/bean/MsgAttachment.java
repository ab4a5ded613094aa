/*
 * Carries one attachment between components as a Parcelable. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them: an int, five strings, then an int. Any new field
 * must take the same place in both methods, or every later field is read wrongly. The only
 * constructor shown is the protected parcel one, and selfThreads is the only field with a setter.
 */
package com.ixvatro.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file attached to a message. originalType "1" is a picture and "2" a video; isPublic 0 means
 * not public. selfThreads is set on the client from the owning thread.
 */
public class MsgAttachment implements Parcelable {
    private int isPublic;
    private String originalType;
    private String orgFileUrl;
    private String smallPicUrl;
    private String videoPicUrl;
    private String videoUrl;
    private int selfThreads;

    /**
     * The order here must mirror writeToParcel field for field.
     */
    protected MsgAttachment(Parcel in) {
        isPublic = in.readInt();
        originalType = in.readString();
        orgFileUrl = in.readString();
        smallPicUrl = in.readString();
        videoPicUrl = in.readString();
        videoUrl = in.readString();
        selfThreads = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPublic);
        dest.writeString(originalType);
        dest.writeString(orgFileUrl);
        dest.writeString(smallPicUrl);
        dest.writeString(videoPicUrl);
        dest.writeString(videoUrl);
        dest.writeInt(selfThreads);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild instances and arrays.
     */
    public static final Creator<MsgAttachment> CREATOR = new Creator<MsgAttachment>() {
        @Override
        public MsgAttachment createFromParcel(Parcel in) {
            return new MsgAttachment(in);
        }

        @Override
        public MsgAttachment[] newArray(int size) {
            // The array's slots start as null; the caller fills them.
            return new MsgAttachment[size];
        }
    };

    public int getIsPublic() {
        return isPublic;
    }

    public String getOriginalType() {
        return originalType;
    }

    public String getOrgFileUrl() {
        return orgFileUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getSelfThreads() {
        return selfThreads;
    }

    /**
     * The one mutable field, set after unparcelling, so its new value travels only if the object
     * is parcelled again.
     */
    public void setSelfThreads(int selfThreads) {
        this.selfThreads = selfThreads;
    }
}
