/*
 * Holds share content as a Parcelable IShare. It is built through Builder and can be adjusted
 * afterwards through setters. The Parcel constructor reads the same eleven strings that
 * writeToParcel writes, so an instance can travel inside a Bundle or Intent.
 */
package com.ixvatro.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Description:     分享参数封装类 用于统一接受分享内容的入参
 */

public class ShareParams implements IShare, Parcelable {



    public static final String SHARE_TYPE_WEB = "web";
    private String imageUrl;
    private String imagePath;
    /**
     * musicUrl and videoUrl travel through the parcel, but no IShare getter exposes them.
     */
    private String musicUrl;
    private String videoUrl;
    private String title;
    private String text;
    private String url;
    /**
     * Builder has no setter for this field, so it can only be set through setShareType after
     * building. ShareManager ignores its value.
     */
    private String shareType;
    private String articleId;
    private String recRequestId;
    private String sysCode;


    /**
     * Copies each Builder field once. Builder has no setters for musicUrl, videoUrl or shareType,
     * so those start as null.
     */
    public ShareParams(Builder builder) {

        imageUrl = builder.imageUrl;
        imagePath = builder.imagePath;
        musicUrl = builder.musicUrl;
        videoUrl = builder.videoUrl;
        title = builder.title;
        url = builder.url;
        shareType = builder.shareType;
        text = builder.text;
        articleId=builder.articleId;
        recRequestId = builder.recRequestId;
        sysCode = builder.sysCode;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getShareType() {
        return shareType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getArticleId() {
        return articleId;
    }
    /**
     * Implements the IShare method with this spelling. ShareDialog passes its value, together with
     * the article id, to the share analytics event.
     */
    public String getRecReuestId() {
        return recRequestId;
    }
    public String getSysCode() {
        return sysCode;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Required by Parcelable. It rebuilds each instance through the protected Parcel constructor.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel in) {
            return new ShareParams(in);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };

    /**
     * Builder,使用builder模式构建
     */
    public static final class Builder {
        /**
         * Unset Builder fields stay null, and ShareManager replaces null with its defaults for
         * title, text and image.
         */
        private String imageUrl;
        private String imagePath;
        private String musicUrl;
        private String videoUrl;
        private String title;
        private String url;
        private String shareType;
        private String text;
        private String articleId;
        private String recRequestId;
        private String sysCode;

        public Builder setSysCode(String sysCode) {
            this.sysCode = sysCode;
            return this;
        }


        public Builder setRecRequestId(String recRequestId) {
            this.recRequestId = recRequestId;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }
        public Builder setArticleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setText(String text){
            this.text = text;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call creates a new ShareParams from the current Builder values, so one Builder can
         * produce several instances.
         */
        public ShareParams build() {
            return new ShareParams(this);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ShareParams(Parcel). A new field has to be
        // added at the same position in both.
        dest.writeString(imageUrl);
        dest.writeString(imagePath);
        dest.writeString(musicUrl);
        dest.writeString(videoUrl);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(shareType);
        dest.writeString(articleId);
        dest.writeString(recRequestId);
        dest.writeString(sysCode);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Null strings round-trip as
     * null.
     */
    protected ShareParams(Parcel in) {
        imageUrl = in.readString();
        imagePath = in.readString();
        musicUrl = in.readString();
        videoUrl = in.readString();
        title = in.readString();
        text = in.readString();
        url = in.readString();
        shareType = in.readString();
        articleId = in.readString();
        recRequestId = in.readString();
        sysCode = in.readString();
    }


}
