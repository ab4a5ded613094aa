/*
 * Binds a news item that shows a title, a date and a row of three pictures of equal size. initView
 * computes the row height once from the screen width, the side paddings and the picture spacing,
 * and stores it in the container's layout params. setView reads that height back and divides it by
 * scale to get the width it asks ImageUtils to load, so initView must come before setView. Each
 * bind resets the three slots, fills them from the item's pictures, replaces the click listener
 * and sets the title and date through AdapterUtils. Creation goes through newInstance, which
 * inflates LAYOUT_ID into the given parent.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvatro.arms.utils.DeviceParameter
import com.ixvatro.commonsdk.imgaEngine.ImageUtils
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.TimeUtils
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.R
import com.ixvatro.news.bean.newback.NewsItem
import com.ixvatro.news.common.NewsOpenHelper
import com.ixvatro.news.manager.AdapterUtils

//三图新闻模板
class BaseTypeNewsThreePicViewHolder private constructor(itemView: View) : BaseViewHolder<NewsItem>(itemView) {
    var pic: LinearLayout? = null
    var img0: ImageView? = null
    var img1: ImageView? = null
    var img2: ImageView? = null
    var tvTitle: TextView? = null
    var tvDate: TextView? = null
    var tvnNum: TextView? = null
    private var mImageCount: TextView? = null
    private var tvTag: TextView? = null

    override fun initView(itemView: View) {
        pic =  findViewById(R.id.fl_container) as LinearLayout
        img0 =  findViewById(R.id.img0) as ImageView
        img1 =  findViewById(R.id.img1) as ImageView
        img2 =  findViewById(R.id.img2) as ImageView
        tvTitle =  findViewById(R.id.title) as TextView
        tvDate =  findViewById(R.id.date) as TextView
        tvnNum =  findViewById(R.id.commentnum) as TextView
        mImageCount =  findViewById(R.id.img_count) as TextView

        //按三图宽度和比例计算图片高度
        val imgHeight: Int = ((DeviceParameter.getScreenWidth(itemView.context)
                - 2 *  itemView.context.resources.getDimension(R.dimen.news_list_news_padding_left)
                -  itemView.context.resources.getDimension(R.dimen.three_pic_space) )  / 3  * scale).toInt()
        // For a 1080 px screen, 30 px padding and 20 px spacing: (1080 − 60 − 20) / 3 × 0.625 =
        // 208.33, stored as 208.
        pic!!.layoutParams.height = imgHeight
    }

    /**
     * The width is derived from the stored height, so 208 / 0.625 = 332.8 becomes 332, just under
     * the ideal 333.33 because both values are truncated.
     */
    override fun setView(newsData: NewsItem?, position: Int, context: Context?) {
        val title = newsData?.title ?: ""

        //图片宽高
        val height = pic!!.layoutParams.height
        //由高度反推宽度
        val width = (height/ scale).toInt()

        // Only PICTURE resources fill the slots, in list order. Pictures past the third are
        // ignored. Slots with no matching picture show the default picture.
        img0?.setImageResource(R.drawable.pic_default)
        // Resetting before loading keeps a rebound holder from showing an earlier item's pictures
        // when this item has fewer than three.
        img1?.setImageResource(R.drawable.pic_default)
        img2?.setImageResource(R.drawable.pic_default)
        // A null resList skips the loop and leaves all three default pictures in place.
        newsData?.resList?.filter {
            it.type == "PICTURE"
        }?.forEachIndexed { index, res ->
            val picUrl = res.fullPath
            when(index) {
                0 -> {
                    ImageUtils.loadImage(context, img0, picUrl, width, height,R.drawable.pic_default, isOnlyWifi)
                }
                1 -> {
                    ImageUtils.loadImage(context, img1, picUrl, width, height,R.drawable.pic_default, isOnlyWifi)
                }
                2 -> {
                    ImageUtils.loadImage(context, img2, picUrl, width, height, R.drawable.pic_default, isOnlyWifi)
                }
            }
        }

        // This template always shows the picture row and always hides the picture count.
        pic!!.visibility = View.VISIBLE
        mImageCount!!.visibility = View.GONE

        val newsTime: String = TimeUtils.getNewsTime(newsData?.publishedTimeStr)
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                NewsOpenHelper.open(context,newsData)
            }
        })

        AdapterUtils.setTagAndTitle(context, tvTitle, title, false)
        AdapterUtils.setDataAndSource(tvDate, newsTime, "")
    }

    companion object {
        //图片高宽比例：5:8
        const val scale = 0.625f

        val LAYOUT_ID = R.layout.news_item_news_three_pic
        fun newInstance(context: Context?, vp: ViewGroup?): BaseTypeNewsThreePicViewHolder {
            val layoutView: View = getLayoutView(context, vp, LAYOUT_ID)
            return BaseTypeNewsThreePicViewHolder(layoutView)
        }
    }
}
