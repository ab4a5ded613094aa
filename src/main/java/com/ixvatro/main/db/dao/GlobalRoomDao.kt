/*
 * Holds the app-wide AppDatabase. initDataBase must run before appDb is read, or the lateinit
 * access throws, and a version change drops and rebuilds tables.
 */
package com.ixvatro.main.db.dao

import android.content.Context
import androidx.room.Room
import com.ixvatro.main.db.AppDatabase

object GlobalRoomDao {

    lateinit var appDb: AppDatabase

    fun initDataBase(ctx:Context){
        appDb = Room.databaseBuilder(ctx, AppDatabase::class.java, "heilongjiang_gov.db")
            .allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }


}
