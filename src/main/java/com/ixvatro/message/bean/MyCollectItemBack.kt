/*
 * Wraps one page of saved-article records with a result code, message and total count.
 */
package com.ixvatro.message.bean

data class MyCollectItemBack(
    val code: Int,
    val msg: String,
    val rows: List<MyCollectItem>,
    val total: Int
)
