/*
 * Holds one metadata entry made of four required strings and an optional value, and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel and
 * createFromParcel must use the same field order.
 */
package com.ixvatro.news.bean.newback

import android.os.Parcel
import android.os.Parcelable

data class NewsItemX(
    val codeId: String,
    val domainMetadataId: String,
    val key: String,
    val name: String,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeId)
        parcel.writeString(domainMetadataId)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<NewsItemX> {
        override fun createFromParcel(parcel: Parcel): NewsItemX {
            // Only the fifth read may come back null; the first four fail through !! if a null
            // string was parcelled.
            return NewsItemX(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewsItemX?> {
            return arrayOfNulls(size)
        }
    }

}
