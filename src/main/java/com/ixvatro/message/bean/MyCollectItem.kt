/*
 * Holds one saved-article record and builds full article and image links from its stored
 * addresses.
 */
package com.ixvatro.message.bean

/**
 * 我的收藏
 */
data class MyCollectItem(
    val articleAddress: String,
    val articleName: String,
    val createDate: String,
    val id: Int,
    val imgUrl: String?,
    val manuscriptId: String,
    val userId: String
) {
    /**
     * 完整文章路径
     */
    fun getFullArticlePath(): String {
        // A value starting with http, including https, is kept as is; otherwise it is joined to
        // the portal base.
        return if (articleAddress.startsWith("http")) articleAddress
        else "https://www.portal.example/$articleAddress"
    }

    /**
     * 获取完整图片路径
     */
    fun getFullImagePath(): String {
        // A null image gives an empty string rather than a link.
        return if (imgUrl == null) ""
        else if (imgUrl.startsWith("http")) imgUrl
        else "https://www.portal.example/$imgUrl"
    }
}
