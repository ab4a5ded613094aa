package com.ixvatro.news.bean

/**
 * @className Classification
 * @packageName com.ixvatro.news.bean
 * @description news classification
 */
data class Classification(
    val id: Int,
    val indexChannel: String,
    val isOpen: Int,
    val lorder: Int,
    val style: Int
)
