/*
 * Binds a news item as a full-width banner image whose height is a fixed fraction of its width,
 * and opens the item when tapped. initView sizes the image view once from the screen width minus
 * both side paddings, and setView reuses the same formula to request an image of exactly that
 * size. setView reads the img view that initView assigns, so initView must have run first. The
 * private constructor leaves newInstance, which inflates LAYOUT_ID, as the way to create this
 * holder.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixvatro.arms.utils.DeviceParameter
import com.ixvatro.commonsdk.imgaEngine.ImageUtils
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.ViewUtil
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder
import com.ixvatro.news.R
import com.ixvatro.news.bean.newback.NewsItem
import com.ixvatro.news.common.NewsOpenHelper

//轮播banner  区别于banner之处在于没有使用glide，用的自己的加载工具
class BaseTypeBannerCommonViewHolder private constructor(itemView: View) : BaseViewHolder<NewsItem>(itemView) {
    var img : ImageView? = null

    override fun initView(itemView: View) {
        img =  findViewById(R.id.img) as ImageView
        //按宽高比计算图片高度
        val imgHeight: Int = ((DeviceParameter.getScreenWidth(itemView.context) -  itemView.context.resources.getDimension(R.dimen.news_list_news_padding_left)  * 2).toInt() * SCALE).toInt()
        // The view height is (screen width − 2 × left padding) × SCALE. For example,
        // (1080 − 2 × 30) × 0.4 = 408 px.
        ViewUtil.setViewSize(img, ViewGroup.LayoutParams.MATCH_PARENT, imgHeight)
    }

    override fun setView(newsData: NewsItem?, position: Int, context: Context?){
        val firstImageFullPath = newsData?.firstImageFullPath
        //图片宽高
        val width = (DeviceParameter.getScreenWidth(context) - (context!!.resources.getDimension(R.dimen.news_list_news_padding_left) * 2)).toInt()
        // This matches the view height from initView, so a 1020 px width requests a 408 px tall
        // image.
        val height = (width * SCALE).toInt()

        ImageUtils.loadImage(context, img, firstImageFullPath, width, height, R.drawable.pic_default, isOnlyWifi)

        // The listener is replaced on every bind, so a tap opens the item that was bound last.
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                NewsOpenHelper.open(context,newsData)
            }
        })
    }

    companion object {
        const val SCALE = 0.4f
        val LAYOUT_ID = R.layout.news_item_banner_common
        fun newInstance(context: Context?): BaseTypeBannerCommonViewHolder {
            val layoutView: View = getLayoutView(context, LAYOUT_ID)
            return BaseTypeBannerCommonViewHolder(layoutView)
        }
    }
}
