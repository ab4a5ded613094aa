/*
 * Saves an image from a popup's image loader into a per-app folder under the shared Pictures
 * directory, then asks the media scanner to index it. saveBmpToAlbum does all file work on a
 * single-thread executor and posts every toast back to the main looper. The format is sniffed from
 * the file header to choose the extension, and writeFileFromIS copies the bytes.
 */
package com.lxj.xpopup.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.ixvatro.commonsdk.utils.CommonUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors

/**
 * Description: 一些关于Popup的工具
 */
object PopupUtils {
    /**
     * 保存图片到相册
     *
     * @param ctx         上下文
     * @param imageLoader 用于获取图片文件的加载器
     * @param uri         要保存的图片
     */
    @Suppress("DEPRECATION")
    fun saveBmpToAlbum(ctx: Context, imageLoader: XPopupImageLoader, uri: Any?) {
        val handler = Handler(Looper.getMainLooper())
        // Each call gets its own executor; shutdown after execute lets the queued task finish and
        // the thread end.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(Runnable {
            val f = imageLoader.getImageFile(ctx, uri!!)
            // A null file ends the task after a toast, before any folder is made.
            if (f == null) {
                handler.post { Toast.makeText(ctx, "图片不存在！", Toast.LENGTH_SHORT).show() }
                return@Runnable
            }
            // 最终保存图片的的地址
            val docPath =
                Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_PICTURES +
                        "/" + CommonUtils.getAppName(ctx)
            // The folder is Pictures/<app name> on external storage. mkdirs also creates missing
            // parents; if it fails, the error shows up as an IOException at createNewFile.
            val dcim = File(docPath)
            if (!dcim.exists()) {
                dcim.mkdirs()
            }

            // The header is read through its own stream, closed by use, before the copy opens a
            // fresh one.
            try {
                // 获取图片格式
                val ext = getFileExt(FileInputStream(f).use { DefaultImageHeaderParser().getType(it) })
                Log.e("saveBmpToAlbum", "${ext}")
                // The name is the current time in milliseconds plus the sniffed extension, for
                // example 1234.png.
                val file = File(docPath, System.currentTimeMillis().toString() + "." + ext)
                if (file.exists()) file.delete()
                file.createNewFile()
                // A failed copy deletes the partial file so no broken image is left behind.
                if (!writeFileFromIS(file, FileInputStream(f))) {
                    file.delete()
                    handler.post { Toast.makeText(ctx, "保存失败！", Toast.LENGTH_SHORT).show() }
                    return@Runnable
                }
                // 通知相册更新
                MediaScannerConnection.scanFile(ctx, arrayOf(file.absolutePath),
                    arrayOf("image/$ext")
                ) { path, uri1 ->
                    handler.post {
                        // The scan callback may run off the main thread, hence the post to the
                        // main looper.
                        Toast.makeText(ctx, "已保存到相册！", Toast.LENGTH_SHORT).show()
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
                // Any IOException in this block, including createNewFile failing, is reported as
                // missing permission.
                handler.post {
                    Toast.makeText(
                        ctx,
                        "没有保存权限，保存功能无法使用！",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        executorService.shutdown()
    }

    private fun getFileExt(type: ImageHeaderParser.ImageType): String {
        // Any type not matched below falls back to jpeg, so UNKNOWN gives "jpeg".
        return when (type) {
            ImageHeaderParser.ImageType.GIF -> "gif"
            ImageHeaderParser.ImageType.PNG_A, ImageHeaderParser.ImageType.PNG -> "png"
            ImageHeaderParser.ImageType.WEBP_A, ImageHeaderParser.ImageType.WEBP -> "webp"
            else -> "jpeg"
        }
    }

    private fun writeFileFromIS(file: File, `is`: InputStream?): Boolean {
        var os: OutputStream? = null
        try {
            os = BufferedOutputStream(FileOutputStream(file))
            // Copies in 8192-byte chunks until read returns -1, writing only the first len bytes
            // of each chunk.
            val data = ByteArray(8192)
            var len: Int
            while ((`is`!!.read(
                    data, 0,
                    8192
                ).also { len = it }) != -1
            ) {
                os!!.write(data, 0, len)
            }
            os!!.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Both streams are closed in finally whether or not the copy succeeded, so the input
            // stream passed in is consumed and closed here.
            try {
                `is`!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an IOException during the copy.
        return false

    }
}
