/*
 * Carries a login ticket, nullable user info and an optional message.
 */
package com.ixvatro.usercenter.bean

data class LoginBack(val ticket:String, val userinfo: Userinfo?, var msg:String? = null)
