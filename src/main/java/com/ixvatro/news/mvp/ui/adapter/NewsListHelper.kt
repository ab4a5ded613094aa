/*
 * Maps news items to list row types and builds the matching view holders. Each row type is the
 * layout id of its holder class. type() turns an item's viewType, or failing that its domainType,
 * into one of these ids. The adapter passes that id back to createViewHolder to build the holder,
 * and onBindViewHolder hands the item to it. A null item or an unknown string falls to the plain
 * news row, and createViewHolder also falls back to the plain news holder, so an unmatched id
 * still yields a row.
 */
package com.ixvatro.news.mvp.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.bean.newback.NewsItem
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeAdvertViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeAudioViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeBannerCommonViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeBannerNoTitleViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeFocusViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeHudongWangMessageViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeMiniProgramViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeNewsThreePicViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeNewsViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeOtherServiceViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypePicsViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypePublicNewsViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSubjectBigImageVIewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSubjectImageViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeSubjectViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeVideoViewHolder
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeWangMessageViewHolder

object NewsListHelper {

    /**
     * Row types reuse each holder's layout id, so if two holders shared a layout id they would
     * collapse into one type, and the earlier branch in createViewHolder would win.
     */
    val TYPE_AUDIO = BaseTypeAudioViewHolder.LAYOUT_ID
    val TYPE_NEWS = BaseTypeNewsViewHolder.LAYOUT_ID
    val TYPE_VIDEO = BaseTypeVideoViewHolder.LAYOUT_ID
    val TYPE_PICS = BaseTypePicsViewHolder.LAYOUT_ID
    @JvmField
    val TYPE_FOCUS = BaseTypeFocusViewHolder.LAYOUT_ID
    @JvmField
    val TYPE_SUBJECT = BaseTypeSubjectViewHolder.LAYOUT_ID
    val TYPE_THREE_PIC = BaseTypeNewsThreePicViewHolder.LAYOUT_ID
    val TYPE_ADVERT = BaseTypeAdvertViewHolder.LAYOUT_ID
    val TYPE_COMMON = BaseTypeBannerCommonViewHolder.LAYOUT_ID
    val TYPE_SUBJECT_IMAGE = BaseTypeSubjectImageViewHolder.LAYOUT_ID
    val TYPE_SUBJECT_BIG_IMAGE = BaseTypeSubjectBigImageVIewHolder.LAYOUT_ID
    @JvmField
    val TYPE_WANG_MESSAGE = BaseTypeWangMessageViewHolder.LAYOUT_ID
    val TYPE_HU_DONG_WANG_MESSAGE = BaseTypeHudongWangMessageViewHolder.LAYOUT_ID
    @JvmField
    val TYPE_SERVICE = BaseTypeOtherServiceViewHolder.LAYOUT_ID
    val TYPE_PUBLIC_ARTICLE = BaseTypePublicNewsViewHolder.LAYOUT_ID
    val TYPE_BANNER_NO_TITLE = BaseTypeBannerNoTitleViewHolder.LAYOUT_ID
    val TYPE_MINI_PROGRAM = BaseTypeMiniProgramViewHolder.LAYOUT_ID

    /**
     * Compares type against each id in turn. Only the three-pic, public-article, no-title-banner,
     * mini-program and fallback news holders receive the parent ViewGroup; the rest are built from
     * the context alone.
     */
    fun createViewHolder(
        type: Int,
        viewGroup: ViewGroup,
        context: Context
    ): BaseViewHolder<*> {
        // The audio, pictures, subject, advert, subject image, big subject image and interactive
        // message holders are built only when a caller supplies those ids, since type() does not
        // produce them.
        return if (TYPE_FOCUS == type) BaseTypeFocusViewHolder.newInstance(context)
        else if (TYPE_SUBJECT == type) BaseTypeSubjectViewHolder.newInstance(context)
        else if (TYPE_PICS == type) BaseTypePicsViewHolder.newInstance(context)
        else if (TYPE_THREE_PIC == type) BaseTypeNewsThreePicViewHolder.newInstance(
            context,
            viewGroup
        )
        else if (TYPE_VIDEO == type) BaseTypeVideoViewHolder.newInstance(context)
        else if (TYPE_AUDIO == type) BaseTypeAudioViewHolder.newInstance(context)
        else if (TYPE_ADVERT == type) BaseTypeAdvertViewHolder.newInstance(context)
        else if (TYPE_COMMON == type) BaseTypeBannerCommonViewHolder.newInstance(context)
        else if (TYPE_SUBJECT_IMAGE == type) BaseTypeSubjectImageViewHolder.newInstance(context)
        else if (TYPE_SUBJECT_BIG_IMAGE == type) BaseTypeSubjectBigImageVIewHolder.newInstance(
            context
        )
        else if (TYPE_WANG_MESSAGE == type) BaseTypeWangMessageViewHolder.newInstance(context)
        else if (TYPE_HU_DONG_WANG_MESSAGE == type) BaseTypeHudongWangMessageViewHolder.newInstance(
            context
        )
        else if (TYPE_SERVICE == type) BaseTypeOtherServiceViewHolder.newInstance(context)
        else if (TYPE_PUBLIC_ARTICLE == type) BaseTypePublicNewsViewHolder.newInstance(
            context,
            viewGroup
        )
        else if (TYPE_BANNER_NO_TITLE == type) BaseTypeBannerNoTitleViewHolder.newInstance(
            context,
            viewGroup
        )
        else if (TYPE_MINI_PROGRAM == type) BaseTypeMiniProgramViewHolder.newInstance(
            context,
            viewGroup
        )
        else BaseTypeNewsViewHolder.newInstance(context, viewGroup)
    }

    /**
     * viewType is checked first, and only its else branch looks at domainType. For example,
     * viewType "three" gives TYPE_THREE_PIC whatever the domainType is, while an unrecognised
     * viewType with domainType "视频显示" gives TYPE_VIDEO.
     */
    fun type(newsData: NewsItem?): Int {
        // run lets the when read viewType and domainType as members of the item; a null item skips
        // the block entirely.
        newsData?.run {
            return when (viewType) {
                "home_banner" -> TYPE_FOCUS// 轮播图
                "three" -> TYPE_THREE_PIC//三图显示
                "banner_no_title" -> TYPE_BANNER_NO_TITLE//无标题的banner
                "normal" -> TYPE_NEWS
                "VIEW_TYPE_WANT_MESSAGE" -> TYPE_WANG_MESSAGE
                "VIEW_TYPE_SERVICE" -> TYPE_SERVICE
                "VIEW_TYPE_PUBLIC_ARTICLE" -> TYPE_PUBLIC_ARTICLE
                "banner_image" -> TYPE_COMMON
                else -> {
                    // This inner return exits type() directly. Several labels map to TYPE_NEWS,
                    // the same as the default, so only the three-pic, image-banner, video and
                    // mini-program labels change the row.
                    return when (domainType) {
                        "非通栏显示" -> TYPE_NEWS
                        "三图显示" -> TYPE_THREE_PIC
                        "无摘要显示" -> TYPE_NEWS
                        "普通稿件类勿改" -> TYPE_NEWS
                        "通栏显示" -> TYPE_NEWS
                        "图片通栏显示" -> TYPE_COMMON
                        "视频显示" -> TYPE_VIDEO
                        "小程序" -> TYPE_MINI_PROGRAM
                        else -> TYPE_NEWS
                    }
                }
            }
        }
        // Reached only when newsData is null, because every branch of the when above returns.
        return TYPE_NEWS
    }

    /**
     * Binding is left to the holder, which receives the item, its position and the context, after
     * the only-Wi-Fi flag that its image loads follow.
     */
    fun onBindViewHolder(
        holder: BaseViewHolder<NewsItem>,
        position: Int,
        newsData: NewsItem,
        context: Context,
        isOnlyWifi: Boolean,
        imgMode: Boolean
    ) {
        holder.setOnlyWifi(isOnlyWifi)
        holder.setView(newsData, position, context)
    }
}
