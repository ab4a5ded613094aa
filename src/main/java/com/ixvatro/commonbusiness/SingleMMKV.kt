/*
 * Holds two lazily opened MMKV stores and derives the login state from a ticket saved in the
 * encrypted one.
 */
package com.ixvatro.commonbusiness

import com.tencent.mmkv.MMKV

object SingleMMKV
{

    val mmkvDefault: MMKV by lazy { MMKV.defaultMMKV() }
    val mmkvEncrypted : MMKV by lazy { MMKV.mmkvWithID("heilongjiang_gov_mmkv", MMKV.SINGLE_PROCESS_MODE,"MMKV_CRYPT_KEY_PLACEHOLDER") }


    fun getLogined():Boolean{
        return !(mmkvEncrypted.getString("ticket", "").isNullOrEmpty())
    }



}
