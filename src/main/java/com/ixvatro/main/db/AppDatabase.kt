/*
 * Room database for TopChannelDataNew rows at schema version 1, which Room implements to hand out
 * the channel DAO.
 */
package com.ixvatro.main.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixvatro.main.db.dao.TopChannelDao
import com.ixvatro.news.bean.TopChannelDataNew

@Database(
    entities = [TopChannelDataNew::class],
    version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {


    abstract val channelDao: TopChannelDao


}
