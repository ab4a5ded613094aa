package com.ixvatro.news.bean

/**
 * 智能推荐返回参数
 */
data class IntelligentRecommend(
    val abstracts: String,
    val address: String,
    val appendix: String,
    val column: String,
    val content: String,
    val cwrq: String,
    val dataPlatform: String,
    val fwrq: String,
    val govDoc: String,
    val govWork: String,
    val id: String,
    val image: String,
    val indexno: String,
    val interact: String,
    val label: String,
    val likeDoc: String,
    val pubDate: String,
    val pubName: String,
    val serviceEntryURL: String,
    val shortContent: String,
    val siteCode: String,
    val siteName: String,
    val snapshotUrl: String,
    val source: String,
    val taskId: String,
    val title: String,
    val topicType: String,
    val topical: String,
    val url: String,
    val urlMD5: String,
    val video: String,
    val zwcontent: String,
    val zwtitle: String
)
