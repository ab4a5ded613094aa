/*
 * Carries one page of a channel's news listing, made of paging counters plus two optional NewsItem
 * lists (results and head), and writes it to a Parcel by hand. writeToParcel writes the scalar
 * fields first. Then, for each list, it writes a presence flag and, when the list is present, its
 * size and items. createFromParcel reads everything back in exactly that order, so any change to
 * one method must be mirrored in the other.
 */
package com.ixvatro.news.bean.newback

import android.os.Parcel
import android.os.Parcelable

/**
 * 新闻列表新版数据类
 */
data class NewsResult(
    val channelId: String,
    val page: Int,
    val relateSubChannels: String,
    val rows: Int,
    val total: Int,
    var results: MutableList<NewsItem>? = ArrayList(),
    var head: ArrayList<NewsItem>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeInt(page)
        dest.writeString(relateSubChannels)
        dest.writeInt(rows)
        dest.writeInt(total)
        // A 0 flag marks a null list and a 1 flag a present one, so null and empty stay distinct;
        // an empty list is written as 1 followed by 0.
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results!!.size)
            for (mResults in results!!) {
                mResults.writeToParcel(dest, flags)
            }
        }

        if (head == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(head!!.size)
            for (mResults in head!!) {
                mResults.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NewsResult> {
        override fun createFromParcel(parcel: Parcel): NewsResult {
            val channelId = parcel.readString()!!
            val page = parcel.readInt()
            val relateSubChannels = parcel.readString()!!
            val rows = parcel.readInt()
            val total = parcel.readInt()

            val newsResult : NewsResult
            val flagResult = parcel.readInt()
            var results = if (flagResult == 0) {
                null
            } else {
                val resultSize = parcel.readInt()
                // Each NewsItem reads its own fields from the parcel, so the read position stays
                // correct only if NewsItem writes and reads the same fields.
                ArrayList<NewsItem>(resultSize).apply {
                    repeat(resultSize) {
                        add(NewsItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val flagHead = parcel.readInt()
            val head = if (flagHead == 0) {
                null
            } else {
                val headSize = parcel.readInt()
                ArrayList<NewsItem>(headSize).apply {
                    repeat(headSize) {
                        add(NewsItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // A null flag passes null explicitly, which replaces the constructor's default empty
            // lists.
            newsResult = NewsResult(channelId, page, relateSubChannels, rows, total, results, head)
            return newsResult
        }

        override fun newArray(size: Int): Array<NewsResult?> {
            return arrayOfNulls(size)
        }
    }
}
