/*
 * Immutable record with the same thirteen properties as SonSite, yet a separate type, so neither
 * can stand in for the other.
 */
package com.ixvatro.news.bean

data class SonSitesCondition(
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
