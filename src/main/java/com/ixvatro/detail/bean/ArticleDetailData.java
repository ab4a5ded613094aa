/*
 * Carries one article's detail and lets it pass between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * always change together. getImage picks the cover from either the tailored or the real image list
 * according to isTailor, and falls back to an empty string. Most other members are plain getters
 * and setters over the fields.
 */
package com.ixvatro.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvatro.commonsdk.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailData implements Parcelable {
    /**
     * 文章主键
     */
    private String id;
    private String articleId;//文章id
    private String categoryId;//栏目ID
    private int comments;
    private long hits;
    private int likes;//点赞数
    private String listTitle;//列表标题
    private String date;//时间
    private String shareUrl;
    private String sysCode;
    private String title;//新闻标题
    private String type;//文章类型
    private String viewType;
    private String link;//图文连接
    private String content;//正文内容
    /**
     * Objects built by the no-argument constructor start with an empty string here; the Parcel
     * constructor overwrites it with whatever was written, which can be null.
     */
    private String source = "";//来源
    private String description;//简介
    private String detailUrl;
    /**
     * Neither written nor read in the parcel, so a copy rebuilt from a Parcel holds false.
     */
    private boolean isShowTopImg;
    private String tags;
    /**
     * Chooses the list getImage reads: true, the initial value, uses images, and false uses
     * realImages; it crosses the parcel as one byte.
     */
    private boolean isTailor = true;
    private ArrayList<String> images;//配图列表
    private ArrayList<String> realImages;//配图列表
    /**
     * Written with writeTypedList and rebuilt with MediaData.CREATOR, so MediaData must stay
     * Parcelable for this class to parcel.
     */
    private List<MediaData> medias;
    /**
     * Not part of the parcel, so it is null after unparceling.
     */
    private List<MediaData> moreVideos;//推荐的视频新闻
    private String authors;//作者列表
    private String officeId;//政务文章id
    private String officeType;//政务文章类型
    /**
     * Not part of the parcel, so it is 0 after unparceling.
     */
    private int helpStatus;
    private String rec_requestid;
    /**
     * Not part of the parcel; a rebuilt copy gets the initializer value true, whatever the source
     * object held.
     */
    private boolean allowComment = true;//是否支持评论

    /**
     * Leaves every field at its initializer value until setters fill it.
     */
    public ArticleDetailData() {
    }

    /**
     * Field initializers run before this body, so source, isTailor and allowComment first take
     * their defaults; the reads below then replace all except allowComment. The order must match
     * writeToParcel line for line, or every later value lands in the wrong field.
     */
    protected ArticleDetailData(Parcel in) {
        articleId = in.readString();
        categoryId = in.readString();
        comments = in.readInt();
        hits = in.readLong();
        id = in.readString();
        likes = in.readInt();
        listTitle = in.readString();
        medias = in.createTypedArrayList(MediaData.CREATOR);
        date = in.readString();
        shareUrl = in.readString();
        sysCode = in.readString();
        title = in.readString();
        type = in.readString();
        viewType = in.readString();
        link = in.readString();
        source = in.readString();
        description = in.readString();
        detailUrl = in.readString();
        tags = in.readString();
        content = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written for isTailor.
        isTailor = in.readByte() != 0;
        officeId = in.readString();
        officeType = in.readString();
        rec_requestid = in.readString();
        // createStringArrayList gives back null when writeStringList was given null, so both image
        // lists can be null here.
        images = in.createStringArrayList();
        realImages = in.createStringArrayList();
        authors = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an empty typed array of the requested size.
     */
    public static final Creator<ArticleDetailData> CREATOR = new Creator<ArticleDetailData>() {
        @Override
        public ArticleDetailData createFromParcel(Parcel in) {
            return new ArticleDetailData(in);
        }

        @Override
        public ArticleDetailData[] newArray(int size) {
            return new ArticleDetailData[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getComments() {
        return comments;
    }

    public long getHits() {
        return hits;
    }

    public boolean isShowTopImg() {
        return isShowTopImg;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Returns the first entry of the list chosen by isTailor, or an empty string when
     * CheckUtils.isNoEmptyList rejects that list. Example: isTailor true with images [a, b] gives
     * a; isTailor false with an empty realImages gives an empty string even if images has entries.
     */
    public String getImage() {
        String image = "";
        if (isTailor()) {
            if (CheckUtils.isNoEmptyList(images)) {
                image = images.get(0);
            }
        } else {
            if (CheckUtils.isNoEmptyList(realImages)) {
                image = realImages.get(0);
            }
        }
        return image;
    }

    public int getLikes() {
        return likes;
    }

    public String getListTitle() {
        return listTitle;
    }

    public List<MediaData> getMedias() {
        return medias;
    }

    public String getDate() {
        return date;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getViewType() {
        return viewType;
    }

    public String getLink() {
        return link;
    }

    public String getSource() {
        return source;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * The int argument widens into the long field.
     */
    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public void setMedias(List<MediaData> medias) {
        this.medias = medias;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Changes what getImage returns only while isTailor is true.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public boolean isTailor() {
        return isTailor;
    }

    public ArrayList<String> getRealImages() {
        return realImages;
    }

    public String getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getRec_requestid() {
        return rec_requestid;
    }

    public void setRec_requestid(String rec_requestid) {
        this.rec_requestid = rec_requestid;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public List<MediaData> getMoreVideos() {
        return moreVideos;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAuthors() {
        return authors;
    }

    public String getId() {
        return id;
    }

    public int getHelpStatus() {
        return helpStatus;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 of the fields in the fixed order the Parcel constructor reads; isShowTopImg,
     * moreVideos, helpStatus and allowComment are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(categoryId);
        dest.writeInt(comments);
        dest.writeLong(hits);
        dest.writeString(id);
        dest.writeInt(likes);
        dest.writeString(listTitle);
        dest.writeTypedList(medias);
        dest.writeString(date);
        dest.writeString(shareUrl);
        dest.writeString(sysCode);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(viewType);
        dest.writeString(link);
        dest.writeString(source);
        dest.writeString(description);
        dest.writeString(detailUrl);
        dest.writeString(tags);
        dest.writeString(content);
        // Encodes the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isTailor ? 1 : 0));
        dest.writeString(officeId);
        dest.writeString(officeType);
        dest.writeString(rec_requestid);
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(images);
        dest.writeStringList(realImages);
        dest.writeString(authors);
    }
}
