package com.ixvatro.news.bean

/**
 * @className Address
 * @packageName com.ixvatro.news.bean
 * @description location address
 */
data class Address(
    val locationCity: String,
    val locationCounty: String,
    val locationProvince: String
)
