/*
 * Fetches the top channel bar from NewsApiService and merges it with channels saved in Room
 * through TopChannelDao. On a response with body code 200, it takes a recommended root channel, a
 * fixed provincial channel and the root's children. It keeps any copy already stored under the
 * same channel id, otherwise assigns a running sort position, and writes each channel back with
 * dao.insert. The outcome goes out as a Boolean in getChannelSuccess, and an HTTP error or a
 * network failure makes it read all stored channels instead.
 */
package com.ixvatro.news.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixvatro.commonsdk.event.LiveEvent
import com.ixvatro.commonsdk.http.Api
import com.ixvatro.main.db.dao.GlobalRoomDao
import com.ixvatro.main.db.dao.TopChannelDao
import com.ixvatro.news.bean.TopChannelDataNew
import com.ixvatro.news.bean.newback.TopChannelResult
import com.ixvatro.news.common.NewsApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopChannelViewModel(ctx: Application)
    : AndroidViewModel(ctx), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * The first value tells whether the load counts as successful and the second carries a
     * message; every post in this class sends an empty message.
     */
    val getChannelSuccess by lazy {
        LiveEvent<Pair<Boolean, String>>()
    }

    /**
     * Lazy, so the database is first reached only when a response comes back.
     */
    private val dao: TopChannelDao by lazy {
        GlobalRoomDao.appDb.channelDao
    }

    fun fetchTopChannelData() {
        Api.getDefault(NewsApiService::class.java).getTopChannelData()
            .enqueue(object : Callback<TopChannelResult> {
                override fun onResponse(
                    call: Call<TopChannelResult>,
                    response: Response<TopChannelResult>
                ) {
                    // Any 2xx status leads to the true post below, even when the body code is not
                    // 200, in which case nothing is merged.
                    if (response.isSuccessful) {
                        if (response.body()?.code == 200) {
                            val data = response.body()?.results
                            val list = arrayListOf<TopChannelDataNew>()
                            data?.let {
                                // One sort counter runs across all three groups; on an empty table
                                // the root gets 0, the province 1 and the children 2, 3 and so on.
                                var position = 0
                                // 添加推荐栏目
                                val channelRecom = dao.findChannel(it.channelId) ?: it.apply {
                                    sort = position
                                    position++
                                }
                                // A row found by findChannel is written back unchanged, so stored
                                // sort values survive each refresh.
                                dao.insert(channelRecom)
                                list.add(channelRecom)
                                // 添加省政府栏目
                                val channelProvince = dao.findChannel("shengzhengfu") ?: TopChannelDataNew(channelName = "省政府",
                                        channelId = "shengzhengfu",
                                        redirectUrl = "https://www.hlj.gov.cn/hljapp/c116064/szf.shtml?hideNavigation=1",
                                        sort = position)
                                // Advances whether or not the province was already stored.
                                position++
                                dao.insert(channelProvince)
                                list.add(channelProvince)
                                // 添加其他栏目
                                it.children?.forEach { child ->
                                    val channel = dao.findChannel(child.channelId) ?: child.apply {
                                        // A new child takes the current counter; the counter moves
                                        // on for every child, stored or not, so new children
                                        // follow the server's order.
                                        sort = position
                                    }
                                    dao.insert(channel)
                                    position++
                                    list.add(channel)
                                }
                            }
                            // Sorts by sort, so stored and new channels fall into place by their
                            // position values.
                            if (list.size > 1) {
                                list.sortBy {
                                    it.sort
                                }
                            }
                        }
                        getChannelSuccess.postValue(Pair(true, ""))
                    } else {
                        // Falls back to the stored channels when the HTTP status is not 2xx; a
                        // null result from getAll becomes an empty list.
                        val dbList = dao.getAll() ?: arrayListOf()
                        if (dbList.size > 1) {
                            dbList.sortBy {
                                it.sort
                            }
                        }
                        // This is the only path that posts false.
                        getChannelSuccess.postValue(Pair(false, ""))
                    }
                }

                override fun onFailure(call: Call<TopChannelResult>, t: Throwable) {
                    // A network failure uses the same fallback but posts true.
                    val dbList = dao.getAll() ?: arrayListOf()
                    if (dbList.size > 1) {
                        dbList.sortBy {
                            it.sort
                        }
                    }
                    getChannelSuccess.postValue(Pair(true, ""))
                }

            })
    }
}
