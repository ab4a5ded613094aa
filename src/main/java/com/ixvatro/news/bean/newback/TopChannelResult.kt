/*
 * Pairs a response code with its top-channel data payload.
 */
package com.ixvatro.news.bean.newback

import com.ixvatro.news.bean.TopChannelDataNew

data class TopChannelResult(val code: Int, val results: TopChannelDataNew)
