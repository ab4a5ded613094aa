/*
 * Holds one search result as an immutable-by-default record, where every field is nullable and
 * defaults to null, so an item can be built from any subset of named values.
 */
package com.ixvatro.news.bean

/**
 * Only title and viewType are mutable; viewType is never null and starts empty. Equality, hashing
 * and copy cover every constructor property, including both mutable ones.
 */
data class SearchItem(
    val abstracts: String? = null,
    val address: Address? = null,
    val appendix: String? = null,
    val column: String? = null,
    val content: String? = null,
    val cwrq: String? = null,
    val dataPlatform: String? = null,
    val fwrq: String? = null,
    val govDoc: String? = null,
    val govWork: String? = null,
    val id: String? = null,
    val image: String? = null,
    val indexno: String? = null,
    val interact: String? = null,
    val label: String? = null,
    val likeDoc: List<LikeDoc>? = null,
    val pubDate: String? = null,
    val pubName: String? = null,
    val serviceEntryURL: String? = null,
    val shortContent: String? = null,
    val siteCode: String? = null,
    val siteName: String? = null,
    val snapshotUrl: String? = null,
    val source: String? = null,
    val taskId: String? = null,
    var title: String? = null,
    val topicType: String? = null,
    val topical: String? = null,
    val url: String? = null,
    val urlMD5: String? = null,
    val video: String? = null,
    val zwcontent: String? = null,
    val zwtitle: String? = null,

    var viewType: String = ""
)
