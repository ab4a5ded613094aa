package com.ixvatro.live.bean;

import java.util.List;

/**
 * A live post or a chat message. Chat messages are comments: this bean and the comment module's
 * CommentData are parsed from each other's JSON, so the shared fields keep CommentData's names
 * (username for chat rows, userName for posts).
 */
public class LiveRoomData {
    private String id;
    private String content;
    private String date;
    private String userIcon;
    private String username;
    private String userName;
    private String userOpenId;
    private String userType;
    private boolean top;
    private String image;
    private List<String> imageUrls;
    private LiveRoomData parent;
    private List<LiveRoomData> replies;
    private MediasBean medias;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUsername() {
        return username;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isTop() {
        return top;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public LiveRoomData getParent() {
        return parent;
    }

    public List<LiveRoomData> getReplies() {
        return replies;
    }

    public MediasBean getMedias() {
        return medias;
    }

    /** A post's audio or video: type "audio" or "video", with its length, cover and size. */
    public static class MediasBean {
        private String type;
        private String url;
        private String times;
        private String coverImg;
        private String size;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTimes() {
            return times;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getSize() {
            return size;
        }
    }
}
