/*
 * Wraps a login reply: status code, message and a nullable LoginBack payload.
 */
package com.ixvatro.usercenter.bean

data class LoginResult(val code:Int, val msg:String, val data: LoginBack?)
