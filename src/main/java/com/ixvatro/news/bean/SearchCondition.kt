/*
 * Immutable search parameters with time range and paging; all nine properties are required and
 * non-nullable.
 */
package com.ixvatro.news.bean

data class SearchCondition(
    val allSearchWord: String,
    val column: String,
    val endTime: String,
    val orderBy: Int,
    val pageNum: Int,
    val pageSize: Int,
    val siteCode: String,
    val startTime: String,
    val wordPlace: Int
)
