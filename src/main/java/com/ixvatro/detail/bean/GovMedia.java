/*
 * Describes one media item of a government article and can pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same seven fields in the same
 * order, so the two must change together.
 */
package com.ixvatro.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GovMedia implements Parcelable {
    private String id;
    private String index;
    private String title;
    private String type;
    private String image;
    private String description;
    /**
     * Starts as an empty string; like filesize it is not in the parcel, so a rebuilt copy has an
     * empty string here and null filesize.
     */
    private String times = "";
    private String filesize;
    private String encodeType;

    public GovMedia() {
    }

    /**
     * Reads id, index, title, type, image, description and encodeType in the order writeToParcel
     * writes them; reordering either side shifts every later value.
     */
    protected GovMedia(Parcel in) {
        id = in.readString();
        index = in.readString();
        title = in.readString();
        type = in.readString();
        image = in.readString();
        description = in.readString();
        encodeType = in.readString();
    }

    public static final Creator<GovMedia> CREATOR = new Creator<GovMedia>() {
        @Override
        public GovMedia createFromParcel(Parcel in) {
            return new GovMedia(in);
        }

        @Override
        public GovMedia[] newArray(int size) {
            return new GovMedia[size];
        }
    };

    public String getTimes() {
        return times;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getEncodeType() {
        return encodeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(index);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(encodeType);
    }
}
