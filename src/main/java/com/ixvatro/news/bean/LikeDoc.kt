/*
 * Holds one linked item as five text fields, none of them nullable.
 */
package com.ixvatro.news.bean

data class LikeDoc(
    val column: String,
    val label: String,
    val pubDate: String,
    val title: String,
    val url: String
)
