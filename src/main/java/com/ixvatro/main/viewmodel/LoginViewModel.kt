/*
 * Logs in again with the saved credentials to refresh the session ticket. refreshTicket reads user
 * and pwd from the encrypted MMKV store and posts them through Retrofit's asynchronous enqueue. On
 * a successful HTTP response it either stores the ticket and profile (code 200) or wipes the
 * encrypted store, then broadcasts a login-change message.
 */
package com.ixvatro.main.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixvatro.commonbusiness.SingleMMKV
import com.ixvatro.commonsdk.event.LiveEvent
import com.ixvatro.commonsdk.http.Api
import com.ixvatro.main.db.dao.GlobalRoomDao
import com.ixvatro.usercenter.common.UserApiService
import com.ixvatro.usercenter.bean.LoginResult
import com.ixvatro.commonsdk.utils.EventBusUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.Pair

class LoginViewModel(ctx: Application) : AndroidViewModel(ctx), CoroutineScope by CoroutineScope(
    Dispatchers.IO){

    val getChannelSuccess: LiveEvent<Pair<Boolean, String>>  by lazy { LiveEvent() }

    /**
     * Lazy, so GlobalRoomDao.initDataBase only has to run before dao is first used, not when the
     * view model is built.
     */
    private val dao by lazy { GlobalRoomDao.appDb.channelDao }


    //用保存的账号密码重新登录，刷新ticket
    fun refreshTicket() {
        val user = SingleMMKV.mmkvEncrypted.decodeString("user")
        val pwd = SingleMMKV.mmkvEncrypted.decodeString("pwd")
        // Without a saved password no request is sent, but a null or empty user still goes out
        // with a saved password.
        if (pwd.isNullOrEmpty()) {
            return
        }
        val postParams: HashMap<String, String?> = hashMapOf(
            "userType" to "1",
            "loginName" to user,
            "password" to pwd,
        )
        Api.getDefault(UserApiService::class.java)
            .loginKt(postParams)
            .enqueue( object : Callback<LoginResult>{
                // Retrofit runs this on the Android main thread, and a non-2xx HTTP response
                // changes nothing and broadcasts nothing.
                override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                    if (response.isSuccessful){
                        if (response.body()?.code == 200){
                            response.body()?.data?.let {
                                // Null ticket or profile fields overwrite earlier values with
                                // empty strings, while a null userinfo leaves the saved profile
                                // keys untouched.
                                SingleMMKV.mmkvEncrypted.encode(
                                    "ticket",
                                    it.ticket ?: ""
                                )
                                it.userinfo?.let { info ->
                                    SingleMMKV.mmkvEncrypted.encode(
                                        "userName",
                                        info.username ?: ""
                                    )
                                    SingleMMKV.mmkvEncrypted.encode("uuid", info.uuid ?: "")
                                    SingleMMKV.mmkvEncrypted.encode(
                                        "mobile",
                                        info.mobile ?: ""
                                    )
                                }
                            }
                        }else{
                            var msg = response.body()?.data?.msg ?: response.body()?.msg ?: ""
                            if (msg.contains("无该用户信息")){

                            }
                            // Any non-200 code clears every key, including user and pwd, so later
                            // refreshTicket calls return early.
                            SingleMMKV.mmkvEncrypted.clearAll()
                        }
                        // Sent after both the saving and the clearing branch, so listeners re-read
                        // the login state either way.
                        EventBusUtils.sendMessage(true, "tag_login_change")
                    }
                }

                override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                }

            })
    }
}
