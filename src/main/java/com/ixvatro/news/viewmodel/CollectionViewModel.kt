/*
 * Tracks whether the current user has collected a manuscript, and lets them add or remove it,
 * reporting the state through one event stream. Each method reads the user id from encrypted MMKV
 * under "uuid", builds a request on UserApiService and enqueues it with Retrofit, so every result
 * arrives in a callback. The check, add and delete paths all post an Int to
 * checkCollectionSuccess: -1 means unknown or failed, 1 collected and 0 not collected, while a
 * successful check passes on the server's data value. Add and delete also show short toasts, but
 * the check stays silent.
 */
package com.ixvatro.news.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.ToastUtils
import com.ixvatro.commonbusiness.SingleMMKV
import com.ixvatro.commonsdk.event.LiveEvent
import com.ixvatro.commonsdk.http.Api
import com.ixvatro.usercenter.bean.CollectionStateBack
import com.ixvatro.usercenter.common.UserApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionViewModel(ctx: Application)
    : AndroidViewModel(ctx), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Shared by all three calls, so a single observer sees the latest state whether it came from a
     * check, an add or a delete.
     */
    val checkCollectionSuccess by lazy {
        LiveEvent<Int>()
    }

    fun checkCollect(manuscriptId: String?) {
        // No request is sent for a null or empty id, so nothing is posted and observers keep their
        // previous value.
        if (manuscriptId.isNullOrEmpty()) return
        val userId = SingleMMKV.mmkvEncrypted.decodeString("uuid")
        Api.getDefault(UserApiService::class.java).checkCollect(manuscriptId,
            userId)
            .enqueue(object : Callback<CollectionStateBack> {
                override fun onFailure(call: Call<CollectionStateBack>, t: Throwable) {
                    checkCollectionSuccess.postValue(-1)
                }

                override fun onResponse(
                    call: Call<CollectionStateBack>,
                    response: Response<CollectionStateBack>
                ) {
                    // Needs both a 2xx HTTP status and a body code of 200; a null body fails the
                    // second test and falls through to -1.
                    if (response.isSuccessful && response.body()?.code == 200) {
                        // A body with code 200 but no data also reports -1.
                        checkCollectionSuccess.postValue(response.body()?.data ?: -1)
                    } else {
                        checkCollectionSuccess.postValue(-1)
                    }
                }

            })
    }

    fun addCollect(manuscriptId: String, articleName: String, articleAddress: String) {
        val userId = SingleMMKV.mmkvEncrypted.decodeString("uuid")
        val params = hashMapOf(
            "manuscriptId" to manuscriptId,
            "articleName" to articleName,
            "articleAddress" to articleAddress,
            "userId" to userId
        )
        // userId is sent both inside the body map and as a separate argument; the cast fits the
        // map to the API's Map<String, String> parameter.
        Api.getDefault(UserApiService::class.java).addCollect(params as Map<String, String>,
            userId)
            .enqueue(object : Callback<CollectionStateBack> {
                // A network failure only shows a toast, and no state is posted, so observers keep
                // their last value.
                override fun onFailure(call: Call<CollectionStateBack>, t: Throwable) {
                    ToastUtils.showShort("收藏失败")
                }

                override fun onResponse(
                    call: Call<CollectionStateBack>,
                    response: Response<CollectionStateBack>
                ) {
                    if (response.isSuccessful
                        && response.body()?.code == 200) {
                        // A successful add posts 1, so the observer used by checkCollect switches
                        // to collected without a new check.
                        checkCollectionSuccess.postValue(1)
                        ToastUtils.showShort("收藏成功")
                    } else {
                        ToastUtils.showShort("收藏失败")
                    }
                }

            })
    }

    fun deleteByManuscriptId(manuscriptId: String) {
        val userId = SingleMMKV.mmkvEncrypted.decodeString("uuid")
        // Unlike addCollect, only the manuscript id goes in the body; the user is passed only as
        // the separate userId argument.
        val params = hashMapOf(
            "manuscriptId" to manuscriptId
        )
        Api.getDefault(UserApiService::class.java).deleteByManuscriptId(params as Map<String, String>,
            userId)
            .enqueue(object : Callback<CollectionStateBack> {
                override fun onFailure(call: Call<CollectionStateBack>, t: Throwable) {
                    ToastUtils.showShort("取消收藏失败")
                }

                override fun onResponse(
                    call: Call<CollectionStateBack>,
                    response: Response<CollectionStateBack>
                ) {
                    if (response.isSuccessful
                        && response.body()?.code == 200) {
                        // Posts 0, so observers switch to not collected.
                        checkCollectionSuccess.postValue(0)
                        ToastUtils.showShort("取消收藏成功")
                    } else {
                        ToastUtils.showShort("取消收藏失败")
                    }
                }

            })
    }

}
