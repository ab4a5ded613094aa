/*
 * Immutable record of one location card; Kotlin derives equals, hashCode and copy from all twelve
 * properties.
 */
package com.ixvatro.news.bean

data class LocationCardTemplate(
    val createAuthor: String,
    val createTime: String,
    val deleted: Int,
    val id: Int,
    val imageUrl: String,
    val locationName: String,
    val locationRemark: String,
    val searchWord: String,
    val showOrder: Int,
    val siteCode: String,
    val updateTime: String,
    val url: String
)
