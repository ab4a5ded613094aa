/*
 * Describes the uploaded file as returned by the server after upload.
 */
package com.ixvatro.mine.mvp.ui.activity

data class UpFileInfo(
    val description: String,
    val fileName: String,
    val path: String,
    val size: Int,
    val type: String
)
