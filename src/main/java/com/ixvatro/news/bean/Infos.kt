package com.ixvatro.news.bean

/**
 * @className Infos
 * @packageName com.ixvatro.news.bean
 * @description 子站信息
 */
data class Infos(
    val docCount: Int,
    val infosList: List<Any>,
    val sonSite: String,
    val sonSiteName: String
)
