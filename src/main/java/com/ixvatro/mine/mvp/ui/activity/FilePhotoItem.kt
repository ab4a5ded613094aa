/*
 * Photo grid entry: optional local file, integer state, uploaded file info.
 */
package com.ixvatro.mine.mvp.ui.activity

import java.io.File

data class FilePhotoItem(var state: Int = 0,
                         var loadFile: File? = null,
                         val fileInfo: UpFileInfo?)
