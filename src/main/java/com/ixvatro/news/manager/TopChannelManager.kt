/*
 * Keeps channel state read from the channel DAO: visible channels are re-queried on each access,
 * hidden ones go into one shared map under a fixed group, and the current channel is picked by
 * index from the visible list.
 */
package com.ixvatro.news.manager

import com.ixvatro.main.db.dao.GlobalRoomDao
import com.ixvatro.main.db.dao.TopChannelDao
import com.ixvatro.news.bean.TopChannelDataNew
import com.ixvatro.news.bean.TopChannelGroupData

object TopChannelManager{

    private var invisibleChannel = hashMapOf<TopChannelGroupData, MutableList<TopChannelDataNew>>()

    const val SLUG_LOCAL = "local"
    const val SLUG_DANG_SHI = "dangshi"


    val daoChannel:TopChannelDao by lazy {
        GlobalRoomDao.appDb.channelDao
    }

    // 数据库中显示的频道
    val showTopChannel:List<TopChannelDataNew>
        get() {
            // Each read queries the database again, and a null result becomes an empty list.
            return daoChannel.getAllVisible() ?: arrayListOf()
        }

    // 数据库中隐藏的频道（不显示）
    fun getHideTopChannel():HashMap<TopChannelGroupData, MutableList<TopChannelDataNew>> {

        val data = TopChannelGroupData().apply {
            mySort = 0
            groupName = "分类新闻"
        }
        invisibleChannel.put(data,daoChannel.getAllInVisible().orEmpty().toMutableList())
        return invisibleChannel
    }

    var currentTopChannel:TopChannelDataNew? = null


    fun setCurrentTopChannelData(index:Int){
        // An index outside the visible list leaves currentTopChannel null instead of throwing.
        currentTopChannel = showTopChannel.getOrNull(index)
    }
}
