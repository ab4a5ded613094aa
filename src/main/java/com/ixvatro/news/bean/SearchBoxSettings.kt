/*
 * Immutable holder of search box settings; every property is non-nullable.
 */
package com.ixvatro.news.bean

data class SearchBoxSettings(
    val id: Int,
    val rangeSelections: String,
    val showNames: String,
    val siteCode: String,
    val specificRules: String,
    val type: Int
)
