/*
 * Holds a reply's code and message; data defaults to -1 when omitted.
 */
package com.ixvatro.usercenter.bean

data class CollectionStateBack(
    var code: Int,
    var msg: String,
    var data: Int? = -1)
