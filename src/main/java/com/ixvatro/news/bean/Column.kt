package com.ixvatro.news.bean

/**
 * @className Column
 * @packageName com.ixvatro.news.bean
 * @description 栏目列表化
 */
data class Column(
    val channel: String,
    val channelUrl: String,
    val id: Int,
    val indexChannel: String,
    val isDeleted: Int,
    val isOpen: Int,
    val lorder: Int,
    val showLable: Int,
    val siteCode: String,
    val style: Int
)
