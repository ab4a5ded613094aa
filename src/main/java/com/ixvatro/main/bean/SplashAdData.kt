package com.ixvatro.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The splash advert and where tapping it leads: linkType "1" an article, "2" the browser, "3" an
 * in-app page.
 */
@Parcelize
data class SplashAdData(
    var linkType: String? = null,
    var articleId: String? = null,
    var articleType: String? = null,
    var sysCode: String? = null,
    var linkValue: String? = null
) : Parcelable
