/*
 * Describes one app version entry: download link, checksum, latest and minimum version numbers,
 * and release notes.
 */
package com.ixvatro.mine.bean

data class Data(
    val fileDownloadUrl: String,
    val fileMD5: String,
    val id: Int,
    val lastVersionNum: String,
    val minVersionNum: String,
    val status: String,
    val versionContent: String,
    val versionName: String
)
