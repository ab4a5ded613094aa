/*
 * Builds a multipart form from a local file and passes it to the shared Retrofit API, returning
 * the upload call without running it.
 */
package com.ixvatro.mine.mvp.ui.activity

import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call

class UpSingleFileViewModel : ViewModel(), CoroutineScope by CoroutineScope(Dispatchers.IO) {
    fun upFile(file: File): Call<UpFileBack> {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("name", file.name)
        //业务码
        builder.addFormDataPart("bizType","OPITION_INFO")
        //文件本身
        builder.addFormDataPart("file",file.name,file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val requestBody = builder.build()
        // Nothing is sent here; the caller must execute or enqueue the returned call.
        return SingleRetrofit.getRetrofitApi().upFile(requestBody)
    }
}
