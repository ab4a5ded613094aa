/*
 * Lazily creates the default MMKV store on first access and shares it.
 */
package com.ixvatro.main.global

import com.tencent.mmkv.MMKV

object SingleMMKV {
    /*
        * 1.可以使用单实例MMKV【最简洁】
        * */

    val mmkvDefault by lazy { MMKV.defaultMMKV() }
}
