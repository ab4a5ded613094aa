/*
 * Wraps a version reply whose data may be null, beside its code and message.
 */
package com.ixvatro.mine.bean

data class VersionResult(
    val code: Int,
    val `data`: Data?,
    val msg: String
)
