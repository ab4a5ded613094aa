/*
 * Holds a metadata domain's code, id, name, table and its NewsItemX results, parcelable for
 * passing between Android components.
 */
package com.ixvatro.news.bean.newback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties.
 */
@Parcelize
data class DomainMeta(
    val domainMetadataCode: String,
    val domainMetadataId: String,
    val domainMetadataName: String,
    val domainMetadataTable: String,
    val resultList: List<NewsItemX>
):Parcelable
