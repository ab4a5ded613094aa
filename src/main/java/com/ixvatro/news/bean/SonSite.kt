/*
 * Immutable record of a sub-site with its counts, sort order, author and time stamps, and nested
 * Infos; equality compares all thirteen properties.
 */
package com.ixvatro.news.bean

data class SonSite(
    val createAuthor: String,
    val createTime: String,
    val docCount: Int,
    val id: Int,
    val infosList: List<Infos>,
    val name: String,
    val siteCode: String,
    val sonSite: String,
    val sonSiteList: List<String>,
    val sonSiteName: String,
    val sort: Int,
    val updateAuthor: String,
    val updateTime: String
)
