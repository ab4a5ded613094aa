/*
 * Copies the login session kept in encrypted MMKV into the X5 cookie store for a URL, and detects
 * whether a URL's cookies have changed.
 */
package com.ixvatro.commonbusiness

import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.CookieManager

object X5WebViewTool {
    fun initWebCookie(url: String): Boolean {

        val uuid = SingleMMKV.mmkvEncrypted.decodeString("uuid")
        val ticket = SingleMMKV.mmkvEncrypted.decodeString("ticket")
        val userName = SingleMMKV.mmkvEncrypted.decodeString("userName")
        val mobile = SingleMMKV.mmkvEncrypted.decodeString("mobile")


        //注入cookie
        if (!ticket.isNullOrEmpty()) {
            CookieManager.getInstance().setCookie(url, "uuid=" + uuid)
            CookieManager.getInstance().setCookie(url, "ticket=" + ticket)
            CookieManager.getInstance().setCookie(url, "username=" + userName)
            CookieManager.getInstance().setCookie(url, "mobile=" + mobile)
            CookieManager.getInstance().flush()
            return true
        } else {

            val cookieStrings = CookieManager.getInstance().getCookie(url)

            // When logged out but the URL still holds a ticket cookie, every cookie in the store
            // is removed, not just this URL's. Removal runs asynchronously, and its callback logs
            // what remains.
            if (cookieStrings != null && cookieStrings.contains("ticket")) {
                CookieManager.getInstance().removeAllCookies { value: Boolean ->
                    Logger.e("cookie  ${CookieManager.getInstance().getCookie(url)}")
                }
                return false
            }
        }
        return false
    }

    fun checkRefreshCookie(mUrl: String, oldCookie: String?): Boolean {

        var cookieStrings = CookieManager.getInstance().getCookie(mUrl)

        // The whole cookie string is compared, so two nulls count as unchanged; any added, removed
        // or altered cookie since oldCookie was read returns true.
        if (oldCookie != cookieStrings) {
            return true
        }
        return false
    }
}
