package com.ixvatro.detail.bean;

import android.os.Parcel;

import com.ixvatro.news.bean.Media;

/**
 * An article's media item: the news bean Media, whose text the detail code calls description.
 */
public class MediaData extends Media {

    public MediaData() {
    }

    protected MediaData(Parcel in) {
        super(in);
    }

    public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
        @Override
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        @Override
        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    public String getDescription() {
        return getDesc();
    }

    public void setDescription(String description) {
        setDesc(description);
    }
}
