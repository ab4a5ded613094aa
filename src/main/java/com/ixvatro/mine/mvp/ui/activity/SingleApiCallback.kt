/*
 * Adapts Retrofit's Callback into success, error and cancel hooks that subclasses override; every
 * hook does nothing by default.
 */
package com.ixvatro.mine.mvp.ui.activity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class SingleApiCallback<T> : Callback<T> {
    override fun onFailure(call: Call<T>?, t: Throwable?) {
        // Cancelled calls go to onCancel, not onMyError.
        if (call!!.isCanceled) {
            onCancel()
        } else {
            val message = t?.message ?: "未知错误"
            onMyError(null, message)
        }
    }

    override fun onResponse(
        call: Call<T>?, response: Response<T>?
    ) {
        response ?: return
        if (response.isSuccessful) {
            onMySuccess(response)
        } else {
            // Non-2xx responses reach onMyError with the response and an empty message.
            onMyError(response, "")
        }
    }

    open fun onMySuccess(response: Response<T>) {}

    open fun onMyError(response: Response<T>?, msg: String) {

    }

    open fun onCancel() {}

}
