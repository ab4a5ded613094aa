/*
 * Wraps an upload response: the stored file's details plus a status string.
 */
package com.ixvatro.mine.mvp.ui.activity

data class UpFileBack(
    val data: UpFileInfo,
    val status: String
)
