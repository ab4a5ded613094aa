/*
 * Response body of charVerify: the challenge plus a status string.
 */
package com.ixvatro.mine.mvp.ui.activity

data class CharVerifyBack(
    val data: CharVerify,
    val status: String
)
