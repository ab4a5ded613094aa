/*
 * Room DAO over top_channel. It reads all rows, or only the visible or hidden ones sorted by seq
 * ascending, inserts one or many rows, deletes one or all, counts rows and looks a channel up by
 * name. Calls block the calling thread.
 */
package com.ixvatro.main.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ixvatro.news.bean.TopChannelDataNew

@Dao
interface TopChannelDao {
    @Query("SELECT * FROM top_channel")
    fun getAll(): MutableList<TopChannelDataNew>?

    @Query("SELECT * FROM top_channel WHERE isVisible = 1 ORDER BY seq ASC")
    fun getAllVisible(): MutableList<TopChannelDataNew>?

    @Query("SELECT * FROM top_channel WHERE isVisible = 0 ORDER BY seq ASC")
    fun getAllInVisible(): MutableList<TopChannelDataNew>?

    @Insert
    fun insertAll(items: List<TopChannelDataNew?>?): Unit

    @Insert
    fun insert(item: TopChannelDataNew?): Unit


    @Delete
    fun delete(channel: TopChannelDataNew?): Unit

    @Query("DELETE FROM top_channel")
    fun deleteAll(): Unit

    @Query("SELECT COUNT(*) FROM top_channel")
    fun allCount(): Int

    /**
     * Returns null when no row matches, and the first row returned when several rows share the
     * name.
     */
    @Query("SELECT * FROM top_channel WHERE channelName = :name")
    fun findChannel(name: String?): TopChannelDataNew?
}
