/*
 * Groups a user's account, contact, card and identity fields as non-null strings, so each must be
 * present when an instance is constructed.
 */
package com.ixvatro.usercenter.bean

data class Userinfo(
    val Createby: String,
    val authlevel: String,
    val cardid: String,
    val cardtype: String,
    val code: String,
    val email: String,
    val loginname: String,
    val mobile: String,
    val nation: String,
    val tokenSNO: String,
    val userType: String,
    val username: String,
    val uuid: String
)
