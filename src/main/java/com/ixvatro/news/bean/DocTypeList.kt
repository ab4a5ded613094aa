package com.ixvatro.news.bean

/**
 * @className DocTypeList
 * @packageName com.ixvatro.news.bean
 */
data class DocTypeList(
    val `data`: List<Any>,
    val total: Int
)
