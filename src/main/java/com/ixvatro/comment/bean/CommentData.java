/*
 * Holds one comment or reply and the article it belongs to, filled either through setters or by
 * Gson from JSON, and moved between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must list fields in the same order with matching types, since Parcel data
 * carries no field names. The parent comment is written recursively inside the same parcel, so a
 * reply carries its whole ancestor chain.
 */
package com.ixvatro.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @description 评论等的模型
 */
public class CommentData implements Parcelable {
    private String area;
    private String content;
    private String id;
    private ArrayList<String> imageUrls;
    private int likes;
    private String openId;
    private String date;
    private String userIcon;
    private String username;
    private int userSysType;
    private String userOpenId;
    private String userType;
    /**
     * Parcelled as a nested CommentData, so each ancestor is written in full, one level per
     * parent.
     */
    private CommentData parent;

    /**
     * 回复所指向的评论
     */
    private String replyTo;

    /**
     * 栏目内容Id等：前4个
     */
    private String articleId;
    private String sysCode;
    private String categoryId;
    private String title;

    /**
     * 文章的类型
     */
    private String articleType;

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * 点赞数量
     */
    public int getLikes() {
        return likes;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * Returns username, the field set by setUsername. setUserName writes both username and the
     * separate userName field.
     */
    public String getUserName() {
        return username;
    }

    public int getUserSysType() {
        return userSysType;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public String getUserType() {
        return userType;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public CommentData getParent() {
        return parent;
    }

    public String getDate() {
        return date;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserSysType(int userSysType) {
        this.userSysType = userSysType;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setParent(CommentData parent) {
        this.parent = parent;
    }

    /**
     * Kept only in memory: writeToParcel does not include it, so an instance rebuilt from a parcel
     * has replies null.
     */
    private ArrayList<CommentData> replies;

    public void setReplies(ArrayList<CommentData> replies) {
        this.replies = replies;
    }

    /**
     * Separate from username. Gson matches JSON keys to field names, so {"userName":"a"} fills
     * only this field and getUserName still returns null unless "username" is present too.
     */
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
        this.username = userName;
    }

    /**
     * Needed alongside the protected Parcel constructor so Gson, as used by CommentProvider, can
     * create instances before filling fields.
     */
    public CommentData() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; any field added must go at the same position in the
        // Parcel constructor.
        dest.writeString(this.articleId);
        dest.writeString(this.sysCode);
        dest.writeString(this.categoryId);
        dest.writeString(this.title);
        dest.writeString(this.articleType);
        dest.writeString(this.area);
        dest.writeString(this.content);
        dest.writeString(this.id);
        // A null list is written as a length of -1 and read back as null by createStringArrayList,
        // so null and empty stay distinct.
        dest.writeStringList(this.imageUrls);
        dest.writeInt(this.likes);
        dest.writeString(this.openId);
        dest.writeString(this.date);
        dest.writeString(this.userIcon);
        dest.writeString(this.username);
        dest.writeInt(this.userSysType);
        dest.writeString(this.userOpenId);
        dest.writeString(this.userType);
        dest.writeString(this.replyTo);
        // Writes the parent's class name and then its fields, recursing up the chain until a null
        // parent.
        dest.writeParcelable(this.parent, flags);
        // Both name fields are written, so a value set by setUserName comes back in both after the
        // round trip.
        dest.writeString(this.userName);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a swapped pair such as likes and openId
     * would shift every later read.
     */
    protected CommentData(Parcel in) {
        this.articleId = in.readString();
        this.sysCode = in.readString();
        this.categoryId = in.readString();
        this.title = in.readString();
        this.articleType = in.readString();
        this.area = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.imageUrls = in.createStringArrayList();
        this.likes = in.readInt();
        this.openId = in.readString();
        this.date = in.readString();
        this.userIcon = in.readString();
        this.username = in.readString();
        this.userSysType = in.readInt();
        this.userOpenId = in.readString();
        this.userType = in.readString();
        this.replyTo = in.readString();
        // The class loader is needed to resolve the class name stored by writeParcelable back to
        // CommentData.
        this.parent = in.readParcelable(CommentData.class.getClassLoader());
        this.userName = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<CommentData> CREATOR = new Parcelable.Creator<CommentData>() {
        @Override
        public CommentData createFromParcel(Parcel source) {
            return new CommentData(source);
        }

        @Override
        public CommentData[] newArray(int size) {
            return new CommentData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
