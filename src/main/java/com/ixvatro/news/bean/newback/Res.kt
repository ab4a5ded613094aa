/*
 * Holds a resource's type and address, and writes both to a Parcel so the data class can pass
 * between Android components.
 */
package com.ixvatro.news.bean.newback

import android.os.Parcel
import android.os.Parcelable

/**
 * A resource of an item's resList: type "PICTURE" or "MULTIMEDIA" and its full address.
 */
data class Res(
    val type: String?,
    val fullPath: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(fullPath)
    }

    companion object CREATOR : Parcelable.Creator<Res> {
        override fun createFromParcel(parcel: Parcel): Res {
            // Reads type and then fullPath, the same order writeToParcel writes them. Either one
            // may come back null.
            return Res(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Res?> {
            return arrayOfNulls(size)
        }
    }
}
