package com.ixvatro.news.bean

/**
 * @className HotWordsRange
 * @packageName com.ixvatro.news.bean
 */
data class HotWordsRange(
    val `data`: List<String>,
    val total: Int
)
