/*
 * Holds one record of search display settings as plain values with no logic: text sizes, colours,
 * logo references, widths, footer texts and integer flags. Timestamps stay as raw strings and are
 * never parsed here.
 */
package com.ixvatro.news.bean

/**
 * All 33 properties are read-only, non-null and have no defaults, so every value must be supplied
 * on construction. Kotlin's generated equals, hashCode and copy cover all 33 properties, including
 * id and both timestamps.
 */
data class SearchStyle (
         val appFooterDesc: String,
         val classificationSize: Int,
         val color: String,
         val columnLabelSize: Int,
         val conditionsPattern: Int,
         val createTime: String,
         val errorCorrectionFlag: Int,
         val firstLogo: String,
         val firstLogoHeight: Int,
         val footerColor: String,
         val footerDesc: String,
         val groupName: String,
         val groupSort: Int,
         val headPosition: Int,
         val id: Int,
         val jumpLogo: String,
         val messageSize: Int,
         val noFoundTips: String,
         val pageWidth: Int,
         val partyGovernmentOfficesId: String,
         val partyGovernmentOfficesLogo: String,
         val partygovFlag: Int,
         val searchBoxWidth: Int,
         val searchHover: Int,
         val secondLogo: String,
         val secondLogoHeight: Int,
         val siteCode: String,
         val siteGroupStyle: Int,
         val sourceDateSize: Int,
         val style: Int,
         val summarySize: Int,
         val titleSize: Int,
         val updateTime: String
)
