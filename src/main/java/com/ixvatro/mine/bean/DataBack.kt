/*
 * Pairs a status string with a payload that may be of any type.
 */
package com.ixvatro.mine.bean

data class DataBack(
    val `data`: Any,
    val status: String
)
