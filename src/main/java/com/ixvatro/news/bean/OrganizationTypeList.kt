/*
 * Pairs an untyped item list with a separately supplied total count.
 */
package com.ixvatro.news.bean

data class OrganizationTypeList(
    val data: List<Any>,
    val total: Int
)
