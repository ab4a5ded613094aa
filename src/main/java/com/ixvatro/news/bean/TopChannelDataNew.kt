/*
 * Holds one channel record as filled in by Gson, with every field a mutable property. Channels
 * form a tree through children, a list of this same type, and the SerializedName annotations bind
 * JSON keys that begin with "is" to properties named without that prefix.
 */
package com.ixvatro.news.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so fields
 * missing from the JSON keep these defaults: null for most, an empty string for channelId and
 * channelName, and zero for id, sort and type.
 */
data class TopChannelDataNew(
    var channelCategory: String? = null,
    var channelCode: String? = null,
    var channelDescribe: String? = null,  // 描述
    var channelId: String = "",// 编号
    var channelKeyword: String? = null,// 栏目别名
    var channelLevel: Int? = null, // 栏目层级   0 默认为一级栏目
    var channelName: String = "",// 栏目名字
    var channelPageTemplateId: String? = null, // 页面模版编号
    var channelTypeId: String? = null,
    var children: List<TopChannelDataNew>? = null,
    var createdTime: Long? = null, // 创建时间
    var creatorId: String? = null, // 创建人编号
    var displayName: String? = null, // 显示名字
    var docCount: Int? = null,
    @SerializedName("isChildren") var childrenData: Boolean? = null, // 是否有儿子
    @SerializedName("isNavigation") var navigation: String? = null, // 是否导航栏显示
    @SerializedName("isReferSubchannel") var referSubchannel: String? = null, // 是否引用子栏目
    @SerializedName("isSameShowCC")
    var sameShowCC: String? = null, //     c端隐藏 1 显示 0 不显示
    var manuscriptTypeId: String? = null, // 稿件类型编号
    var modifiedTime: Long? = null,  //修改时间
    var modifier: String? = null, //修改人
    var publishedTime: Long? = null, // 发布时间
    var publisher: String? = null, // 发布人
    var redirectUrl: String? = null, // 重定向url
    var seqNum: Int? = null, // 排序
    var staticUrl: String? = null, // 静态化地址
    var staticUrls: List<String>? = null,
    var status: String? = null, // 状态（0：未提交，1：已提交，2：待发布，3：已发布）
    var url: String? = null, // 访问地址
    var websiteCodeName: String? = null, // 站点名称
    var websiteId: String? = null, // 站点编号
    var id: Long = 0,
    var sort: Int = 0,
    var type: Int = 0,
)
