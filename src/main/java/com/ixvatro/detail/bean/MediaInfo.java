package com.ixvatro.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable or viewable file of a media item: url, encoding and size in bytes. The detail
 * beans set the size from text, the news beans from a number.
 */
public class MediaInfo implements Parcelable {
    private String url;
    private String enctype;
    private long size;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        url = in.readString();
        enctype = in.readString();
        size = in.readLong();
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEnctype() {
        return enctype;
    }

    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Text that is not a number leaves the size at 0. */
    public void setSize(String size) {
        try {
            this.size = Long.parseLong(size.trim());
        } catch (RuntimeException e) {
            this.size = 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(enctype);
        dest.writeLong(size);
    }
}
