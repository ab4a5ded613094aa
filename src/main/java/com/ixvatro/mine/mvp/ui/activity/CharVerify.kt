/*
 * Holds the verification challenge payload: images, a key, a type and x/y coordinates.
 */
package com.ixvatro.mine.mvp.ui.activity

data class CharVerify(
    val charImage: String,
    val cutoutImage: Any,
    val key: String,
    val operationImage: Any,
    val originImage: Any,
    val shadeImage: Any,
    val type: String,
    val x: Int,
    val y: Int
)
