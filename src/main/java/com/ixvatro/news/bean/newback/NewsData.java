/*
 * Carries one feed entry as a flat set of fields, filled through setters or by Gson from JSON, and
 * can be flattened into an Android Parcel. writeToParcel and the Parcel constructor are a matched
 * pair that write and read the same values in one fixed order. That order is the only layout the
 * parcel has, so the two must always change together. A few fields stay outside that pair and fall
 * back to their defaults on a copy rebuilt from a Parcel. The head list holds further NewsData
 * items, which pass through the same pair recursively.
 */
package com.ixvatro.news.bean.newback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.message.bean.MsgMessageListContent;
import com.ixvatro.news.bean.BannerUrl;
import com.ixvatro.news.bean.Media;
import com.ixvatro.news.bean.ServiceItem;
import com.ixvatro.news.bean.gov.GovInfo;
import com.ixvatro.detail.bean.GovMedia;

import java.util.ArrayList;
import java.util.List;

public class NewsData implements Parcelable {

    /**
     * First value written and read in the parcel; the class offers a getter for it but no setter.
     */
    private String id;

    private String articleId;

    private String authors;

    private String categoryId;

    private int comments;

    private String date;

    private String listTitle;

    private String type;

    private String viewType;

    private String tags;

    private String sysCode;

    private List<String> images;

    private List<String> realImages;

    private List<Media> medias;

    private String shareUrl;

    private String mediaTime;
    /**
     * Has only a getter; it still travels in the parcel, read right after questionTime.
     */
    private String fieldAndType;

    private String title;

    private String description;


  /**
   * Not written by writeToParcel, and neither are href, isHasChildren, serviceHead and
   * serviceItem, so on a copy rebuilt from a Parcel the object fields come back null and
   * isHasChildren false.
   */
  private String image;

  private String href;

  /**
   * Has no setter, so it is set only reflectively; an object made with new or from a Parcel
   * reports false.
   */
  private boolean isHasChildren;

  private ArrayList<ServiceItem> serviceHead;

  private ServiceItem serviceItem;

    //banner 图片地址
    private  ArrayList<BannerUrl> bannerUrl;



    private ArrayList<Media> adImages;
    private int linkType;
    private String beginTime;
    private String endTime;
    private String link;
    private int likes;
    private List<String> liveGuests;
    /**
     * Starts as an empty string, so an object built by new, or by Gson through the no-arg
     * constructor, returns "" rather than null when no value was supplied.
     */
    private String liveStatus = "";
    private String liveTime;
    private String source;
    private String liveVideo;
    private String liveImage;
    private String liveType;
    private String pjCode;
    private String categoryName;
    private int hits;
    /**
     * Nested items of the same type, parcelled with NewsData.CREATOR, so each child goes through
     * the same write and read order as its parent, at any depth.
     */
    private ArrayList<NewsData> head;
    private int blockcount;
    private String officeId;
    private String officeLikes;
    private String officeLogo;
    private String officeName;
    private String officeIntroduction;
    /**
     * Has only a getter, yet it is parcelled as an int between helpState and hallImageStr.
     */
    private int helpFlag;
    private String hallImageStr;
    private String slug;
    private int helpStatus;

    /**
     * Parcelled through writeList, which writes each element as a generic Parcel value, so every
     * element must be a type Parcel can write; serviceData and bannerUrl are handled the same way.
     */
    private ArrayList<GovInfo> officeList;

    private ArrayList<ServiceItem> serviceData;

  private String questionId;
  private int likeNum;
  private int status;
  private String headImage;
  private String realUserName;
  private int commentsNum;
  private String name;
  private String helpState;
  private String questionTime;

  /**
   * Parcelled with GovMedia.CREATOR, so a null list is read back as null, unlike the lists
   * parcelled with writeList.
   */
  private ArrayList<GovMedia> mediaList;

  /**
   * Gson maps the JSON key request_id onto this field; every other field is matched under its own
   * Java name.
   */
  @SerializedName("request_id")
  private String requestId;

  //  留言
  private MsgMessageListContent messageData;

  /**
   * Gson builds instances through this no-arg constructor, so these defaults remain for any of
   * these fields absent from the JSON: officeLikes is the string "0", the other office texts and
   * slug are empty, and helpStatus is 1. The Parcel constructor does not call this one, so there
   * each of these fields takes whatever value was written.
   */
  public NewsData(){
    officeLikes = "0";
    officeLogo = "";
    officeName = "";
    officeIntroduction = "";
    slug = "";
    helpStatus = 1 ;
  }

  public String getHref() {
    return href;
  }

  public String getImage() {
    return image;
  }

  public boolean isHasChildren() {
    return isHasChildren;
  }

  public void setMessageData(MsgMessageListContent messageData) {
    this.messageData = messageData;
  }

  public MsgMessageListContent getMessageData() {
    return messageData;
  }

  public String getArticleId() {
    return articleId;
  }

  public void setArticleId(String articleId) {
    this.articleId = articleId;
  }

  public String getAuthors() {
    return authors;
  }

  public void setAuthors(String authors) {
    this.authors = authors;
  }

  public String getCategoryId() {
    return categoryId;
  }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

  public int getComments() {
    return comments;
  }

  public void setComments(int comments) {
    this.comments = comments;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getListTitle() {
    return listTitle;
  }

  public void setListTitle(String listTitle) {
    this.listTitle = listTitle;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getViewType() {
    return viewType;
  }

  public void setViewType(String viewType) {
    this.viewType = viewType;
  }

  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public String getSysCode() {
    return sysCode;
  }

  public void setSysCode(String sysCode) {
    this.sysCode = sysCode;
  }

  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  public List<String> getRealImages() {
    return realImages;
  }

  public void setRealImages(List<String> realImages) {
    this.realImages = realImages;
  }

  public List<Media> getMedias() {
    return medias;
  }

  public void setMedias(List<Media> medias) {
    this.medias = medias;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public String getMediaTime() {
    return mediaTime;
  }

  public void setMediaTime(String mediaTime) {
    this.mediaTime = mediaTime;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Returns 0, declaring no special content such as file descriptors in the flattened form.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Defaults to true through this initializer, which runs before the Parcel constructor body, and
   * is then overwritten by the parcelled byte.
   */
  private boolean isTailor = true;

  public boolean isTailor() {
    return isTailor;
  }

  public void setTailor(boolean tailor) {
    isTailor = tailor;
  }


  public ArrayList<BannerUrl> getBannerUrl() {
    return bannerUrl;
  }

  public void setBannerUrl(ArrayList<BannerUrl> bannerUrl) {
    this.bannerUrl = bannerUrl;
  }

  public ArrayList<Media> getAdImages() {
    return adImages;
  }

  public void setAdImages(ArrayList<Media> adImages) {
    this.adImages = adImages;
  }

  public int getLinkType() {
    return linkType;
  }

  public void setLinkType(int linkType) {
    this.linkType = linkType;
  }

  public String getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public int getLikes() {
    return likes;
  }

  public void setLikes(int likes) {
    this.likes = likes;
  }


  public List<String> getLiveGuests() {
    return liveGuests;
  }

  public void setLiveGuests(List<String> liveGuests) {
    this.liveGuests = liveGuests;
  }

  public String getLiveStatus() {
    return liveStatus;
  }

  public void setLiveStatus(String liveStatus) {
    this.liveStatus = liveStatus;
  }

  public String getLiveTime() {
    return liveTime;
  }

  public void setLiveTime(String liveTime) {
    this.liveTime = liveTime;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getLiveVideo() {
    return liveVideo;
  }

  public void setLiveVideo(String liveVideo) {
    this.liveVideo = liveVideo;
  }

  public String getLiveImage() {
    return liveImage;
  }

  public void setLiveImage(String liveImage) {
    this.liveImage = liveImage;
  }

  public String getLiveType() {
    return liveType;
  }

  public void setLiveType(String liveType) {
    this.liveType = liveType;
  }

  public String getPjCode() {
    return pjCode;
  }

  public void setPjCode(String pjCode) {
    this.pjCode = pjCode;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public int getHits() {
    return hits;
  }

  public void setHits(int hits) {
    this.hits = hits;
  }

  public ArrayList<NewsData> getHead() {
    return head;
  }

  public void setHead(ArrayList<NewsData> head) {
    this.head = head;
  }

  public int getBlockcount() {
    return blockcount;
  }

  public void setBlockcount(int blockcount) {
    this.blockcount = blockcount;
  }

  /**
   * Neither this flag nor clieantShowNumber is parcelled, so both read true again on any copy
   * rebuilt from a Parcel, whatever they were set to before.
   */
  private boolean clientShowTitle = true;
  private boolean clieantShowNumber = true;
  //当前position
  private int position;

  /**
   * Parcelled as a byte right after position; the read side treats any non-zero byte as true.
   */
  private boolean isOnlyWifi;

  public int getHelpFlag(){
    return helpFlag;
  }
  public boolean isOnlyWifi() {
    return isOnlyWifi;
  }

  public void setOnlyWifi(boolean onlyWifi) {
    isOnlyWifi = onlyWifi;
  }

  public boolean isClieantShowNumber() {
    return clieantShowNumber;
  }

  public boolean isClientShowTitle() {
    return clientShowTitle;
  }

  public void setClieantShowNumber(boolean clieantShowNumber) {
    this.clieantShowNumber = clieantShowNumber;
  }

  public void setClientShowTitle(boolean clientShowTitle) {
    this.clientShowTitle = clientShowTitle;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Defaults to true; unlike the two client flags above it is parcelled, so a value set with
   * setImgMode survives a round trip.
   */
  private boolean imgMode = true;

  public boolean isImgMode() {
    return imgMode;
  }

  public void setImgMode(boolean imgMode) {
    this.imgMode = imgMode;
  }

  /**
   * Rebuilds an item by reading each value in exactly the order writeToParcel wrote it. The parcel
   * stores no field names, so adding, removing or reordering one read without the matching write
   * shifts every later value into the wrong field or type. Field initializers run first, so fields
   * not read here keep their declared defaults.
   */
  protected NewsData(Parcel in) {
    id = in.readString();
    articleId = in.readString();
    authors = in.readString();
    categoryId = in.readString();
    comments = in.readInt();
    date = in.readString();
    listTitle = in.readString();
    type = in.readString();
    viewType = in.readString();
    tags = in.readString();
    sysCode = in.readString();
    // createStringArrayList returns null when a null list was written, so images, realImages and
    // liveGuests keep the difference between null and empty.
    images = in.createStringArrayList();
    realImages = in.createStringArrayList();
    medias = in.createTypedArrayList(Media.CREATOR);
    shareUrl = in.readString();
    mediaTime = in.readString();
    title = in.readString();
    description = in.readString();
    // Booleans travel as single bytes: 1 for true, 0 for false, and any non-zero value reads back
    // as true.
    isTailor = in.readByte() != 0;
    // readList only appends to the list it is given and adds nothing when a null list was written,
    // so the list is created first and ends up empty, never null, after reading.
    bannerUrl = new ArrayList<>();
    in.readList(bannerUrl, BannerUrl.class.getClassLoader());
    adImages = in.createTypedArrayList(Media.CREATOR);
    linkType = in.readInt();
    beginTime = in.readString();
    endTime = in.readString();
    link = in.readString();
    likes = in.readInt();
    liveGuests = in.createStringArrayList();
    liveStatus = in.readString();
    liveTime = in.readString();
    source = in.readString();
    liveVideo = in.readString();
    liveImage = in.readString();
    liveType = in.readString();
    pjCode = in.readString();
    categoryName = in.readString();
    hits = in.readInt();
    // Each nested item is rebuilt by calling this constructor again through CREATOR.
    head = in.createTypedArrayList(NewsData.CREATOR);
    blockcount = in.readInt();
    position = in.readInt();
    isOnlyWifi = in.readByte() != 0;
    imgMode = in.readByte() != 0;
    isFromHtml = in.readByte() != 0;
    questionId = in.readString();
    likeNum = in.readInt();
    status = in.readInt();
    headImage = in.readString();
    realUserName = in.readString();
    commentsNum = in.readInt();
    name = in.readString();
    questionTime = in.readString();
    fieldAndType = in.readString();
    requestId = in.readString();
    mediaList = in.createTypedArrayList(GovMedia.CREATOR);
    officeId = in.readString();
    officeLikes = in.readString();
    officeLogo = in.readString();
    officeName = in.readString();
    officeIntroduction = in.readString();
    officeList = new ArrayList<>();
    in.readList(officeList, GovInfo.class.getClassLoader());
    slug = in.readString();
    serviceData = new ArrayList<>();
    in.readList(serviceData, ServiceItem.class.getClassLoader()) ;
    helpStatus = in.readInt() ;
    helpState = in.readString();
    helpFlag = in.readInt();
    hallImageStr = in.readString();
    // readParcelable uses the class name stored by writeParcelable to find the creator, loading it
    // through MsgMessageListContent's class loader; a null written on the other side reads back as
    // null.
    messageData = in.readParcelable(MsgMessageListContent.class.getClassLoader()) ;
  }

  /**
   * Used by createTypedArrayList for the head list and by any code that unparcels this type; it
   * delegates to the Parcel constructor, and newArray only allocates an empty array of the given
   * size.
   */
  public static final Creator<NewsData> CREATOR = new Creator<NewsData>() {
    @Override
    public NewsData createFromParcel(Parcel in) {
      return new NewsData(in);
    }

    @Override
    public NewsData[] newArray(int size) {
      return new NewsData[size];
    }
  };

  /**
   * Writes the fields in the fixed order the Parcel constructor reads them; image, href,
   * isHasChildren, serviceHead, serviceItem, clientShowTitle and clieantShowNumber are never
   * written. Example: after setImgMode(false) and setClientShowTitle(false), a copy made from the
   * parcel has imgMode false but clientShowTitle true.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(articleId);
    dest.writeString(authors);
    dest.writeString(categoryId);
    dest.writeInt(comments);
    dest.writeString(date);
    dest.writeString(listTitle);
    dest.writeString(type);
    dest.writeString(viewType);
    dest.writeString(tags);
    dest.writeString(sysCode);
    dest.writeStringList(images);
    dest.writeStringList(realImages);
    dest.writeTypedList(medias);
    dest.writeString(shareUrl);
    dest.writeString(mediaTime);
    dest.writeString(title);
    dest.writeString(description);
    // Stored as 1 or 0 to match the readByte() != 0 test in the Parcel constructor.
    dest.writeByte((byte) (isTailor ? 1 : 0));
    // A null list is written as a count of -1, which is why the read side ends up with an empty
    // list rather than null.
    dest.writeList(bannerUrl);
    dest.writeTypedList(adImages);
    dest.writeInt(linkType);
    dest.writeString(beginTime);
    dest.writeString(endTime);
    dest.writeString(link);
    dest.writeInt(likes);
    dest.writeStringList(liveGuests);
    dest.writeString(liveStatus);
    dest.writeString(liveTime);
    dest.writeString(source);
    dest.writeString(liveVideo);
    dest.writeString(liveImage);
    dest.writeString(liveType);
    dest.writeString(pjCode);
    dest.writeString(categoryName);
    dest.writeInt(hits);
    // Each nested item is written through its own writeToParcel, so the whole head tree goes into
    // this one parcel.
    dest.writeTypedList(head);
    dest.writeInt(blockcount);
    dest.writeInt(position);
    dest.writeByte((byte) (isOnlyWifi ? 1 : 0));
    dest.writeByte((byte) (imgMode ? 1 : 0));
    dest.writeByte((byte) (isFromHtml ? 1 : 0));
    dest.writeString(questionId);
    dest.writeInt(likeNum);
    dest.writeInt(status);
    dest.writeString(headImage);
    dest.writeString(realUserName);
    dest.writeInt(commentsNum);
    dest.writeString(name);
    dest.writeString(questionTime);
    dest.writeString(fieldAndType);
    dest.writeString(requestId);
    dest.writeTypedList(mediaList);
    dest.writeString(officeId);
    dest.writeString(officeLikes);
    dest.writeString(officeLogo);
    dest.writeString(officeName);
    dest.writeString(officeIntroduction);
    dest.writeList(officeList);
    dest.writeString(slug);
    dest.writeList(serviceData);
    dest.writeInt(helpStatus);
    dest.writeString(helpState);
    dest.writeInt(helpFlag);
    dest.writeString(hallImageStr);
    // Written last, with flags passed on; it lines up with the final readParcelable in the
    // constructor, so moving it means moving that read too.
    dest.writeParcelable(messageData, flags);
  }

  public String getQuestionId() {
    return questionId;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public int getLikeNum() {
    return likeNum;
  }

  public void setLikeNum(int likeNum) {
    this.likeNum = likeNum;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getHeadImage() {
    return headImage;
  }

  public void setHeadImage(String headImage) {
    this.headImage = headImage;
  }

  public String getRealUserName() {
    return realUserName;
  }

  public void setRealUserName(String realUserName) {
    this.realUserName = realUserName;
  }

  public int getCommentsNum() {
    return commentsNum;
  }

  public void setCommentsNum(int commentsNum) {
    this.commentsNum = commentsNum;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public ArrayList<GovMedia> getMediaList() {
    return mediaList;
  }

  public void setMediaList(ArrayList<GovMedia> mediaList) {
    this.mediaList = mediaList;
  }

  public String getOfficeId() {
    return officeId;
  }

  public void setOfficeId(String officeId) {
    this.officeId = officeId;
  }

  public String getOfficeLikes() {
    return officeLikes;
  }

  public void setOfficeLikes(String officeLikes) {
    this.officeLikes = officeLikes;
  }

  public String getOfficeLogo() {
    return officeLogo;
  }

  public void setOfficeLogo(String officeLogo) {
    this.officeLogo = officeLogo;
  }

  public void setOfficeName(String officeName) {
    this.officeName = officeName;
  }

  public String getOfficeName() {
    return officeName;
  }

  public void setOfficeList(ArrayList<GovInfo> officeList) {
    this.officeList = officeList;
  }

  public ArrayList<GovInfo> getOfficeList() {
    return officeList;
  }

  public int getHelpStatus() {
    return helpStatus;
  }

  public String getHelpState() {
    return helpState;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getQuestionTime() {
    return questionTime;
  }

  public void setQuestionTime(String questionTime) {
    this.questionTime = questionTime;
  }

  public void setHallImageStr(String hallImageStr) {
    this.hallImageStr = hallImageStr;
  }

  public String getHallImageStr() {
    return hallImageStr;
  }

  public String getFieldAndType() {
    return fieldAndType;
  }

  /**
   * Declared near the end of the class but parcelled between imgMode and questionId; only the
   * write and read order matter, not where the field is declared.
   */
  private boolean isFromHtml;

  public boolean isFromHtml() {
    return isFromHtml;
  }

  public void setFromHtml(boolean fromHtml) {
    isFromHtml = fromHtml;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public String getSlug() {
    return slug;
  }

  public void setOfficeIntroduction(String officeIntroduction) {
    this.officeIntroduction = officeIntroduction;
  }

  public String getOfficeIntroduction() {
    return officeIntroduction;
  }


  public void setServiceData(ArrayList<ServiceItem> serviceData) {
    this.serviceData = serviceData;
  }

  public ArrayList<ServiceItem> getServiceData() {
    return serviceData;
  }

  public void setServiceHead(ArrayList<ServiceItem> serviceHead) {
    this.serviceHead = serviceHead;
  }

  public ArrayList<ServiceItem> getServiceHead() {
    return serviceHead;
  }

  public void setServiceItem(ServiceItem serviceItem) {
    this.serviceItem = serviceItem;
  }

  public ServiceItem getServiceItem() {
    return serviceItem;
  }
}
