/*
 * Holds the details of one live broadcast as Gson reads them from the detail response. The
 * activity reads its getters to choose the cover image, the stream URL, the status handling and
 * the read count.
 */
package com.ixvatro.live.bean;

import com.google.gson.annotations.SerializedName;

public class LiveDetailData {

    /**
     * Stored as an int, but getStatus returns its decimal text, so callers compare it with string
     * codes: 2 becomes "2".
     */
    private int status;
    private String video;
    private String playback;
    private long hits;
    private String id;
    private String image;
    private String shareUrl;
    private String title;
    private String date;
    private String imageUrl;
    private String description;
    private String liveType;
    private String showTitle;
    /**
     * Filled from the JSON key "tag", not "tags".
     */
    @SerializedName("tag")
    private String tags;
    private String categoryId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status+"";
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getPlayback() {
        return playback;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Raw read count; the activity's getHitsNum turns it into display text.
     */
    public long getHits() {
        return hits;
    }
}
