/*
 * Immutable record tying a site code and type to an id, with string timestamps.
 */
package com.ixvatro.news.bean

data class WebConfig(
    val createTime: String,
    val id: Int,
    val siteCode: String,
    val type: String,
    val updateTime: String
)
