/*
 * Pairs a channel name and location URL with a NewsResult payload that may be null.
 */
package com.ixvatro.news.bean.newback

data class NewResultBack(val channelName:String,val data: NewsResult?,val locationUrl:String)
