package com.ixvatro.news.bean

/**
 * @className GovTemplate
 * @packageName com.ixvatro.news.bean
 * @description 模板Bean
 */
data class GovTemplate(
    val id: Int,
    val label: String,
    val siteCode: String,
    val style: Int
)
