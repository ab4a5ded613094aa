/*
 * A news article record whose constructor fields hold the interface data, with computed getters
 * that pull a display type, the first picture or video path and a full link out of its nested
 * lists and url. Parcelable support is hand-written: writeToParcel emits the fields in one fixed
 * order, and Creator.createFromParcel reads them back in that same order to rebuild the item.
 * Nested lists are prefixed with their size. The three nullable NewsItem lists also carry a
 * presence flag, and each of their elements is written and read recursively.
 */
package com.ixvatro.news.bean.newback

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 接口返回的json中部分字段没有提取到第一层，为方便使用，写了getter方法
 */

 data class NewsItem( val channelCodeName:String="",
                     val channelId: String="",
                     val channelName: String="", // 频道名字
                     val content: String="", // 内容
                     val contentHtml: String="",
                     val domainMetaList: List<DomainMeta> = mutableListOf(),
                     val manuscriptId: String="", // 稿件id

                      val memo: String = "",// 相关信息
                     val publishedTime: Long = 0,// 发布时间  时间戳
                     val publishedTimeStr: String="",
                     val resList: List<Res> = mutableListOf(),      // 资源列表（图片、视频）
                     val subTitle: String="",
                     val title: String="",   // 标题
                     val url: String="",   // 跳转路径
                     val websiteId: String="",
                     var viewType: String = "",
                     var bannerUrl: ArrayList<NewsItem>? = null,
                     var serviceData:List<NewsItem>? = null,
                      var head : List<NewsItem>? = null):Parcelable{

    /**
     * 频道展示类型 从 domainMetaList 中提取
     */
    val domainType: String
        get() =
            run {
                // Stays empty when no displaytype key exists in any resultList, so callers get ""
                // rather than the default label.
                var type = ""
                this.domainMetaList.forEach {
                    it.resultList.forEach {
                        if("displaytype" == it.key){
                            // Every match overwrites type, so the last displaytype entry wins. A
                            // null value or the literal text "null" both become the default label,
                            // while any other value is kept unchanged.
                            type = if (it.value!= "null")  it.value ?: "非通栏显示" else "非通栏显示"  // 取出displaytype 判断是否是通栏显示
                        }
                    }
                }
                type
            }

    /**
     * 获取稿件第一个图片地址
     */
    val firstImageFullPath: String
        get() = resList.find { it.type == "PICTURE" }?.fullPath?:""

    /**
     * Like firstImageFullPath, but it takes the first resource typed MULTIMEDIA, or "" if there is
     * none.
     */
    val firstVideoFullPath: String
        get() = resList.find { it.type == "MULTIMEDIA" }?.fullPath?:""

    /**
     *  稿件跳转链接
     */
    val detailFullPath: String
        get() =  run{
            when {
                // Only these exact upper- and lower-case prefixes, or /wxapp anywhere in the url,
                // pass the url through untouched.
                url.startsWith("http")
                        || url.startsWith("HTTP")
                        || url.startsWith("file")
                        || url.startsWith("FILE")
                        || url.contains("/wxapp")
                        || url.startsWith("tel")
                        || url.startsWith("TEL") -> {
                    url
                }
                url.startsWith("/") -> "https://www.hlj.gov.cn/"+url.replaceFirst("/","")
                else -> "https://www.hlj.gov.cn/"+url
            }
        }

    /**
     * The write order must match the argument order in Creator.createFromParcel exactly. Adding or
     * moving a field means changing both places at the same position, or every later read is
     * shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(channelCodeName)
            writeString(channelId)
            writeString(channelName)
            writeString(content)
            writeString(contentHtml)
            // The count comes before the elements so the reader's repeat knows how many entries to
            // consume.
            writeInt(domainMetaList.size)
            domainMetaList.forEach {
                it.writeToParcel(this,flags)
            }
            writeString(manuscriptId)
            writeString(memo)
            writeLong(publishedTime)
            writeString(publishedTimeStr)
            writeInt(resList.size)
            resList.forEach {
                it.writeToParcel(this,flags)
            }

            writeString(subTitle)
            writeString(title)
            writeString(url)
            writeString(websiteId)
            writeString(viewType)
            // A flag of 0 means null. A flag of 1 is followed by the size and the elements, so an
            // empty list writes 1 then 0 and reads back as an empty list, not as null.
            if(bannerUrl == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(bannerUrl!!.size)
                bannerUrl!!.forEach {
                    it.writeToParcel(this,flags)
                }
            }
            if (serviceData == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(serviceData!!.size)
                serviceData!!.forEach {
                    it.writeToParcel(this,flags)
                }
            }
            if (head==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(head!!.size)
                head!!.forEach {
                    it.writeToParcel(this,flags)
                }
            }

        }
    }

    override fun describeContents(): Int {
      return  0
    }

    class Creator : Parcelable.Creator<NewsItem> {
        override fun createFromParcel(parcel: Parcel): NewsItem {
            // Each readString()!! relies on the writer having stored a non-null string. That holds
            // because every String field here is non-nullable.
            return NewsItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<DomainMeta>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<DomainMeta>().createFromParcel(parcel))

                    }

                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                ArrayList<Res>().apply {
                    repeat(parcel.readInt()) {
                        add(Res.CREATOR.createFromParcel(parcel))

                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ArrayList<NewsItem>().apply {
                    repeat(parcel.readInt()) {
                    // Each element is rebuilt recursively through the same CREATOR, consuming
                    // exactly what its own writeToParcel wrote.
                    add(NewsItem.CREATOR.createFromParcel(parcel))
                }
                },
                if (parcel.readInt() == 0) null else ArrayList<NewsItem>().apply {
                    repeat(parcel.readInt()) {
                    add(NewsItem.CREATOR.createFromParcel(parcel))
                }
                },
                if (parcel.readInt() == 0) null else ArrayList<NewsItem>().apply {
                    repeat(parcel.readInt()) {
                    add(NewsItem.CREATOR.createFromParcel(parcel))
                }
                })
        }

        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItem> = Creator()
    }

}
