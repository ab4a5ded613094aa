/*
 * Carries a numeric error code together with its message text.
 */
package com.ixvatro.mine.bean

data class ErrorInfo(
    val errorCode: Int,
    val errorMsg: String
)
