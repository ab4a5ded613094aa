/*
 * Binds one video row in a news list. First it sizes the cover and its container to the screen
 * width minus side padding, at a 0.5625 height ratio. Then it shows the title, time and cover
 * image. It registers the row with a video component by passing a keyed parameter map to
 * RouterDataManager.doVideoMethod. A click on the row opens the news item through NewsOpenHelper.
 * newInstance inflates the layout, initView caches and sizes the views once, and setView then runs
 * for each bound item.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvatro.arms.utils.DeviceParameter
import com.ixvatro.commonsdk.imgaEngine.ImageUtils
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.TimeUtils
import com.ixvatro.commonsdk.utils.ViewUtil
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.R
import com.ixvatro.news.bean.newback.NewsItem
import com.ixvatro.news.common.NewsOpenHelper
import com.ixvatro.news.manager.AdapterUtils
import com.ixvatro.router.RouterDataManager

/**
 * @desc 普通视频 viewholder
 */
@SuppressLint("NonConstantResourceId")
class BaseTypeVideoViewHolder private constructor(context: Context?, itemView: View) : BaseViewHolder<NewsItem?>(itemView) {

    /**
     * These views are cached in initView. setView passes several of them to the video component,
     * so they must be found before any bind.
     */
    private var mBtnPlay: ImageView? = null
    private var mTv_video_time: TextView? = null
    private var mTitle: TextView? = null
    private var mDate: TextView? = null
    private var mRl_container: RelativeLayout? = null
    private var mFl_container: FrameLayout? = null
    private var mCommentNum: TextView? = null
    private var mVideoCover: ImageView? = null

    override fun initView(itemView: View) {
        //子类视图初始化逻辑
        mFl_container = findViewById(R.id.fl_container) as FrameLayout
        mRl_container = findViewById(R.id.rl_container) as RelativeLayout
        mTv_video_time = findViewById(R.id.tv_video_time) as TextView
        mTitle = findViewById(R.id.title) as TextView
        mDate = findViewById(R.id.date) as TextView
        mBtnPlay = findViewById(R.id.btnPlay) as ImageView
        mCommentNum = findViewById(R.id.commentnum) as TextView
        mVideoCover = findViewById(R.id.videoCover) as ImageView
        // Width is the screen width less the left padding taken twice. For example, a 1080 px
        // screen with 32 px padding gives 1080 - 64 = 1016 wide, and 1016 * 0.5625 = 571.5, which
        // truncates to 571 tall.
        val width1 = (DeviceParameter.getIntScreenWidth(itemView.context) -
                2f * itemView.context.resources.getDimension(R.dimen.news_list_news_padding_left)).toInt()
        ViewUtil.setViewSize(mVideoCover, width1, (width1 * SCALE).toInt())
        // The same computation is applied to the container so that it matches the cover exactly.
        val width2 = (DeviceParameter.getIntScreenWidth(itemView.context) -
                2f * itemView.context.resources.getDimension(R.dimen.news_list_news_padding_left)).toInt()
        ViewUtil.setViewSize(mRl_container, width2, (width2 * SCALE).toInt())
    }

    override fun setView(newsData: NewsItem?, position: Int, context: Context?) {
        var imageUrl = newsData?.firstImageFullPath
        // The title is set first because the params map below reads its text back from mTitle.
        // This call must therefore stay above that line.
        AdapterUtils.setTagAndTitle(context,mTitle, newsData?.title, false)
        AdapterUtils.setDataAndSource(mDate, TimeUtils.getNewsTime(newsData?.publishedTimeStr), "")
        val videoUrl = newsData?.firstVideoFullPath
        // This shadows the position parameter with the holder's current adapterPosition, which is
        // the value handed to the video component.
        var position = adapterPosition

        ImageUtils.loadImage(context, mVideoCover, imageUrl, R.drawable.pic_default, isOnlyWifi)
        // mTv_video_time is the only extra view passed along, under the otherView key.
        val otherView: MutableList<TextView?> = ArrayList()
        otherView.add(mTv_video_time)
        // These string keys are what addListVideoView receives. The url comes from
        // firstVideoFullPath and may be null, and isLive is always false for this row type.
        val params: MutableMap<String, Any?> = HashMap()
        params["container"] = mFl_container
        params["coverView"] = mVideoCover
        params["btnPlay"] = mBtnPlay
        params["url"] = videoUrl
        params["title"] = if (mTitle!!.getText() != null) mTitle!!.getText().toString() else ""
        params["position"] = position
        params["TAG"] = TAG
        params["recyclerView"] = recyclerView
        params["otherView"] = otherView
        params["isLive"] = false
        RouterDataManager.doVideoMethod(context, "addListVideoView",params)

        // Each bind replaces the listener, so a recycled row opens the item it currently displays.
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                NewsOpenHelper.open(context, newsData)
            }
        })
    }

    companion object {
        private const val TAG = "BaseTypeVideoViewHolder"
        /**
         * This is the height-to-width ratio (9/16) used to size both the cover image and its
         * container.
         */
        const val SCALE = 0.5625f
        val LAYOUT_ID = R.layout.news_item_banner_video

        /**
         * 实现体创建新实例
         *
         * @param context
         * @return
         */
        fun newInstance(context: Context): BaseTypeVideoViewHolder {
            // Inflates news_item_banner_video from the context alone. The constructor is private,
            // so this is the only entry point.
            val view: View = BaseViewHolder.getLayoutView(context, LAYOUT_ID)
            return BaseTypeVideoViewHolder(context, view)
        }

    }

}
