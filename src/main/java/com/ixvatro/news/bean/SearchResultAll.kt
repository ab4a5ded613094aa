/*
 * Holds one search response; as a data class it gets equals, hashCode, toString and copy over all
 * fourteen properties.
 */
package com.ixvatro.news.bean

/**
 * Every property is read-only, but searchTotal's list can still be changed in place.
 */
data class SearchResultAll(
    val existInCacheBox: String,
    val intelligentRecommend: Any?,
    val mapWord: String,
    val message: String,
    val newsInfo: Any?,
    val recommendWord: String,
    val searchCondition: SearchCondition,
    val searchLeader: String,
    val searchLeaders: String,
    val searchProposal: String,
    val searchTotal: MutableList<SearchItem>,
    val status: Int,
    val thematic: String,
    val total: Int
)
