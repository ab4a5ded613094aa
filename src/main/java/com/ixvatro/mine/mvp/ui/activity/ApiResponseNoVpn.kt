/*
 * Declares Retrofit endpoints that return unexecuted Calls: fixed paths for article insert, file
 * upload and a verification challenge, plus generic calls that take any URL.
 */
package com.ixvatro.mine.mvp.ui.activity

import com.ixvatro.mine.bean.DataBack
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiResponseNoVpn {

    @POST("communication/api-collect/frontArticle/frontInsert")
    fun frontInsert(@Body body: RequestBody): Call<DataBack>

    @POST("communication/api-common/file/upload")
    fun upFile(@Body body: RequestBody): Call<UpFileBack>

    @GET("communication/api-common/validation/charVerify")
    fun charVerify(): Call<CharVerifyBack>

    @GET
    fun get(@Url url: String, @QueryMap maps: Map<String, String>): Call<ResponseBody>

    /**
     * Each map entry is sent as a form field.
     */
    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap body: Map<String, String>): Call<ResponseBody>
}
