package com.ixvatro.mine.mvp.ui.activity

import com.ixvatro.commonsdk.http.Api

/**
 * The feedback service (captcha, upload, submit) on the app's HTTP client.
 */
object SingleRetrofit {
    fun getRetrofitApi(): ApiResponseNoVpn = Api.getDefault(ApiResponseNoVpn::class.java)
}
