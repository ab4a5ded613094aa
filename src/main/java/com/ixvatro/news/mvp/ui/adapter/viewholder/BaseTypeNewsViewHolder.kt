/*
 * Binds a general news item made of a title, a date, an optional image with an optional media
 * badge over it, and an optional summary line. setView hides the image when the item has no first
 * image path or its domainType is "无摘要显示". It loads GIF paths through Glide as animations and
 * other paths through ImageUtils, and it shows the summary only for domainType "通栏显示". The
 * visibility of the image container, badge and summary is set on every path of each bind. initView
 * must run first because setView dereferences its views with !!, and the private constructor
 * leaves newInstance as the way to create this holder.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import com.ixvatro.commonsdk.imgaEngine.ImageUtils
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.TimeUtils
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.R
import com.ixvatro.news.bean.newback.NewsItem
import com.ixvatro.news.common.NewsOpenHelper
import com.ixvatro.news.manager.AdapterUtils

//一般新闻模板，支持多媒体标志和摘要显示
class BaseTypeNewsViewHolder private constructor(itemView: View) : BaseViewHolder<NewsItem>(itemView) {
    var pic : FrameLayout?=null
    var img : ImageView?=null
    var tvTitle : TextView?=null
    var tvDate : TextView?=null
    var tvnNum : TextView?=null

    var ivMedia : ImageView?=null

    var tvContent : TextView?=null

    override fun initView(itemView: View) {
        pic =  findViewById(R.id.fl_container) as FrameLayout
        img =  findViewById(R.id.img) as ImageView
        tvTitle =findViewById( R.id.title) as TextView
        tvDate = findViewById(R.id.date) as TextView
        tvnNum =  findViewById(R.id.commentnum) as TextView
        ivMedia =  findViewById(R.id.iv_media) as ImageView
        tvContent =  findViewById(R.id.tv_content) as TextView
    }

    override fun setView(newsData: NewsItem?, position: Int, context: Context?) {
        //fullPath字段
        val firstImageFullPath = newsData?.firstImageFullPath

        val newsTime = TimeUtils.getNewsTime(newsData?.publishedTimeStr)
        //标题
        val title = newsData?.title?:""
        //图片类型，用于判断是否显示多媒体资源
        val type = newsData?.resList?.firstOrNull()?.type?: ""

        //当fullpath为null 或空 或是无摘要 不显示图片
        if (firstImageFullPath.isNullOrEmpty() || newsData?.domainType == "无摘要显示") {
            //隐藏图片
            pic!!.visibility = View.GONE
            // Without an image the title may shrink to one line. Both branches also set the
            // maximum, so a recycled holder always ends up with the same limit.
            tvTitle!!.setMinLines(1)
            tvTitle!!.setMaxLines(99)
        } else {
            // With an image the title keeps at least two lines.
            tvTitle!!.setMinLines(2)
            tvTitle!!.setMaxLines(99)
            pic!!.visibility = View.VISIBLE
            // firstImageFullPath is non-null here because isNullOrEmpty ruled that out. The suffix
            // check is case-sensitive, so a path ending in ".GIF" goes to ImageUtils.
            if (firstImageFullPath.endsWith(".gif")) {
                Logger.e("ImageUtils image   $firstImageFullPath")
                Glide.with(context!!)
                        .asGif()
                        .load(firstImageFullPath)
                        .placeholder(R.drawable.pic_default)
                        .into(img!!)
            } else {
                // Unlike the banner and three-picture holders, this call passes no target width or
                // height.
                ImageUtils.loadImage(context, img, firstImageFullPath, R.drawable.pic_default, isOnlyWifi)
            }
        }

        //判断是否需要显示多媒体标志
        val params = ivMedia!!.layoutParams as FrameLayout.LayoutParams
        // Only the first resource's type decides the badge, so a MULTIMEDIA resource later in
        // resList shows none.
        if (type == "MULTIMEDIA") {
            ivMedia!!.visibility = View.VISIBLE
            //默认显示视频标志
            ivMedia!!.setImageResource(R.drawable.news_ic_traffic_video)
            // This centers the badge within its FrameLayout parent.
            params.gravity = Gravity.CENTER
        } else {
            ivMedia!!.visibility = View.GONE
        }

        //设置content字段数据
        when(newsData?.domainType) {
            "非通栏显示" -> {
                tvContent?.visibility = View.GONE
            }
            "通栏显示" -> {
                // newsData is non-null here because domainType matched a string. This is the only
                // value that shows the summary, and a null domainType falls to else.
                tvContent?.text = newsData.content
                tvContent?.visibility = View.VISIBLE
            }
            "无摘要显示" -> {
                tvContent?.visibility = View.GONE
            }
            else -> {
                tvContent?.visibility = View.GONE
            }
        }

        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                NewsOpenHelper.open(context, newsData!!)
            }
        })

        //统一重新绑定文字
        AdapterUtils.setTagAndTitle(context, tvTitle, title,false)
        AdapterUtils.setDataAndSource(tvDate, newsTime, "")
    }

    companion object {
        val LAYOUT_ID = R.layout.news_item_news_normal
        fun newInstance(context: Context?, viewGroup: ViewGroup?) : BaseTypeNewsViewHolder {
            val layoutView: View = getLayoutView(context, viewGroup, LAYOUT_ID)
            return BaseTypeNewsViewHolder(layoutView)
        }
    }
}
