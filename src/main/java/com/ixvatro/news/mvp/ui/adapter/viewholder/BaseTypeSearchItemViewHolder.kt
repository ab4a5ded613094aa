/*
 * Binds one search result row. The title and content arrive as HTML. Their <span> marks are
 * recoloured blue, then Html.fromHtml renders them. The image and media views are hidden, and a
 * click opens the result's url through the /detail/link route. newInstance inflates the normal
 * news item layout, and initView caches its views before setView fills them for each item.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.TimeUtils
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.R
import com.ixvatro.news.bean.SearchItem
import com.ixvatro.news.manager.AdapterUtils
import com.ixvatro.router.RouterHelper

class BaseTypeSearchItemViewHolder private constructor(itemView: View) : BaseViewHolder<SearchItem?>(itemView) {


    /**
     * These views are looked up in initView. setView hides pic and ivMedia on every bind, so
     * search rows show only title, content and date.
     */
    var pic: FrameLayout? = null
    var img: ImageView? = null
    var tvTitle: TextView? = null
    var tvDate: TextView? = null
    var tvnNum: TextView? = null
    var ivMedia: ImageView? = null
    var tvContent:TextView? = null

    override fun initView(itemView: View) {
        //子类视图初始化逻辑
        pic = findViewById(R.id.fl_container) as FrameLayout
        img = findViewById(R.id.img) as ImageView
        tvTitle = findViewById(R.id.title) as TextView
        tvDate = findViewById(R.id.date) as TextView
        tvnNum = findViewById(R.id.commentnum) as TextView
        ivMedia = findViewById(R.id.iv_media) as ImageView
        tvContent = findViewById(R.id.tv_content) as TextView
    }

    override fun setView(searchItem: SearchItem?, position: Int, context: Context?) {
        var time = TimeUtils.getNewsTime(searchItem?.pubDate)
        // Only the exact lowercase tag <span> without attributes is rewritten, because ignoreCase
        // is false. For example, a<span>b</span> becomes a<span style=color:blue>b</span>, so the
        // matched text renders blue. A null title becomes an empty string.
        val htmlTitle = (searchItem?.title ?: "").replace("<span>","<span style=color:blue>", false)
        val htmlContent = (searchItem?.content ?: "").replace("<span>","<span style=color:blue>", false)
        Logger.e("htmlTitle : $htmlTitle \n htmlContent : $htmlContent")
        tvTitle?.apply {
            text = Html.fromHtml(htmlTitle)
        }
        tvContent?.apply {
                text = Html.fromHtml(htmlContent)
                visibility = View.VISIBLE
        }
        // The !! throws if initView has not filled these views before setView runs.
        pic!!.visibility = View.GONE
        ivMedia!!.visibility = View.GONE
        // Each bind sets a new listener, so a recycled row opens the url of the item it now shows.
        // That url may be null.
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val bundle = Bundle()
                bundle.putString("url", searchItem?.url)
                RouterHelper.open(context, "/detail/link", bundle)
            }
        })
        // The source argument is empty, so only the formatted publish time is supplied.
        AdapterUtils.setDataAndSource(tvDate, time, "")
    }


    companion object {
        val LAYOUT_ID = R.layout.news_item_news_normal

        /**
         * 实现体创建新实例（自定义）
         *
         * @param viewGroup
         * @return
         */
        fun newInstance(context: Context?, viewGroup: ViewGroup?): BaseTypeSearchItemViewHolder {
            // Inflates news_item_news_normal against viewGroup. The constructor is private, so
            // this is the only way to build the holder.
            val view: View = BaseViewHolder.getLayoutView(context, viewGroup, LAYOUT_ID)
            return BaseTypeSearchItemViewHolder(view)
        }

    }

}
