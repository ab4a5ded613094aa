/*
 * Registers native handlers on an X5 WebView so page script can call into the app through an
 * object exposed as "Android". initBridge creates a NativeBridge, attaches it, then registers four
 * named invokers. Two of them navigate by router path. The other two share jumpToDetail, which
 * turns a JSON payload into a Bundle for the detail screen.
 */
package com.ixvatro.commonbusiness

import android.app.Activity
import android.os.Bundle

import com.orhanobut.logger.Logger
import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper
import com.ixvatro.router.RouterHelper
import com.tencent.smtt.sdk.WebView

import org.json.JSONException
import org.json.JSONObject

object BridgeTool {
    fun initBridge(ctx: Activity, webView: WebView): NativeBridge {
        val bridgeImpl = NativeBridge()
        // Script on the page reaches this object under the name "Android", for example as
        // window.Android.
        webView.addJavascriptInterface(bridgeImpl, "Android")

        bridgeImpl.registerInvokerListener("search",(object :BridgeInvoker
        {
            override fun callWeb(jsonParam: String?)
            {
                Logger.e("search   $jsonParam")
                // Focus is cleared in the page before the search screen opens.
                webView.clearFocus()
                val bundle = Bundle()
                bundle.putString("key_search_type","value_search_type_text")
                RouterHelper.open(ctx, "/news/search",bundle)
            }

        }))


        bridgeImpl.registerInvokerListener("getUUID",(object :BridgeInvoker
        {
            override fun callWeb(jsonParam: String?)
            {
                Logger.e("getUUID   $jsonParam")
                // The payload is only logged; the login outcome comes back to ctx's
                // onActivityResult under request code 1001.
                RouterHelper.openForResult(ctx, "/usercenter/login?anim=1", null,1001,null,null)
            }


        }))
        bridgeImpl.registerInvokerListener("leaveMessageDetail",(object :BridgeInvoker
        {
            override fun callWeb(jsonParam: String?)
            {
                Logger.e("leaveMessageDetail   $jsonParam")
                jumpToDetail(ctx, jsonParam!!)


            }

        }))
        // Shares jumpToDetail with leaveMessageDetail, so both payloads are read with the same
        // keys.
        bridgeImpl.registerInvokerListener("articleDetail",(object :BridgeInvoker
        {
            override fun callWeb(jsonParam: String?)
            {
                Logger.e("articleDetail   $jsonParam")
                jumpToDetail(ctx, jsonParam!!)
            }

        }))

        return  bridgeImpl
    }


    /**
     * 跳转详情
     */
    private fun jumpToDetail(activity: Activity, json: String)
    {
        Logger.e("articleDetail   $json")
        try {
            val jsonObject = JSONObject(json)
           // optString yields "" for absent keys, so each field below is a non-null string.
           var articleAddress = jsonObject.optString("articleAddress")
            val manuscriptId = jsonObject.optString("manuscriptId")
           var shareImage = jsonObject.optString("shareImage")
            val articleName = jsonObject.optString("articleName")

            if (!articleAddress.startsWith("http"))
                articleAddress = "https://www.hlj.gov.cn/$articleAddress"
            if (!shareImage.startsWith("http")){
                // Unlike the address, an empty image stays empty rather than becoming the bare
                // prefix.
                shareImage = if (shareImage.isEmpty())"" else "https://www.hlj.gov.cn/$shareImage"
            }


            var bundle = Bundle()
            bundle.putString("manuscriptId",manuscriptId)

            bundle.putString("url",articleAddress)
            bundle.putString("shareImage",shareImage)
            bundle.putString("articleName",articleName)
            DispatchContentHelper.openDetailRec(activity, bundle, null)



        } catch (e: JSONException) {
            // Malformed JSON is only logged, and no screen opens.
            Logger.e("articleDetail   invalid json ${e.message}")
        }
    }
}
