/*
 * A parcelable media entry with two image strings, a description, a times string and a list of
 * MediaInfo resources, so it can be passed between Android components in a Bundle or Intent.
 */
package com.ixvatro.news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Media implements Parcelable {
    private String image;
    /**
     * times defaults to empty, but the Parcel constructor overwrites it with whatever was written,
     * including null.
     */
    private String times = "";
    private String realImage;
    private String desc;
    /**
     * Written and read as a typed list, so MediaInfo must itself be Parcelable and provide a
     * CREATOR.
     */
    private ArrayList<MediaInfo> resources;

    public Media() {

    }

    /**
     * Reads must follow the order in writeToParcel exactly: image, times, resources, realImage,
     * then desc. A new
     * field goes at the same position in both methods.
     */
    protected Media(Parcel in) {
        image = in.readString();
        times = in.readString();
        // createTypedArrayList returns null when a null list was written, so resources comes back
        // as null after a round trip rather than as an empty list.
        resources = in.createTypedArrayList(MediaInfo.CREATOR);
        realImage = in.readString();
        desc = in.readString();
    }

    /**
     * The Parcelable contract requires this static field, which unmarshalling looks up by name.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public String getImage() {
        return image;
    }

    public String getTimes() {
        return times;
    }

    public ArrayList<MediaInfo> getResources() {
        return resources;
    }

    public String getRealImage() {
        return realImage;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(times);
        dest.writeTypedList(resources);
        dest.writeString(realImage);
        dest.writeString(desc);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setRealImage(String realImage) {
        this.realImage = realImage;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setResources(ArrayList<MediaInfo> resources) {
        this.resources = resources;
    }
}
