package com.ixvatro.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable resource of a Media: its address, encoding and size in bytes.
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

    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The detail beans give the size as text; text that is not a number leaves it 0. */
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
