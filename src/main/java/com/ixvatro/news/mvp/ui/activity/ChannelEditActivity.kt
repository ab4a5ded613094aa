/*
 * Lets the user reorder, remove and add news channels, then saves the result when the screen is
 * left. On start it copies the shown channels and the hidden channels (grouped) from
 * TopChannelManager and snapshots the shown order. It feeds two three-column grids: the top grid
 * is backed by visibleChannel and can be reordered by long-press dragging, and the bottom grid
 * shows the hidden channels of the group selected in a radio row. Tapping an item moves a channel
 * between visibleChannel, each adapter's own list and invisibleChannelData, and configBottomTitle
 * refreshes the bottom header after every move. back() compares the shown list with the snapshot,
 * hands renumbered lists to the DAO when they differ, and posts a TopChannelEvent under the
 * "channel" tag.
 */
package com.ixvatro.news.mvp.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvatro.arms.di.component.AppComponent
import com.ixvatro.arms.mvp.IPresenter
import com.ixvatro.commonsdk.utils.EventBusUtils
import com.ixvatro.commonsdk.utils.NoDoubleClickListener
import com.ixvatro.commonsdk.utils.StatusBarUtil
import com.ixvatro.commonview.base.BaseSwipeBackActivity
import com.ixvatro.news.R
import com.ixvatro.news.bean.TopChannelDataNew
import com.ixvatro.news.bean.TopChannelEvent
import com.ixvatro.news.bean.TopChannelGroupData
import com.ixvatro.news.manager.TopChannelManager

import java.util.Collections
import java.util.TreeSet

@Route(path = "/news/channel_edit")
class ChannelEditActivity : BaseSwipeBackActivity<IPresenter>() {
    /**
     * These views are looked up in initView, so reading them before initView has run throws an
     * uninitialized-property exception.
     */
    lateinit var topRecyclerView: RecyclerView
    lateinit var bottomRecyclerView: RecyclerView
    lateinit var groupContainer: RadioGroup
    lateinit var bottomTitle: TextView

    /**
     * Each adapter keeps its own list copy, so every move must update both the adapter's data and
     * visibleChannel or invisibleChannelData, or the grids and the saved state drift apart.
     */
    lateinit var topAdapter: EditChannelAdapter
    lateinit var bottomAdapter: EditChannelAdapter
    var selectedInvisibleGroup: TopChannelGroupData? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Working copy of the shown channels in display order; back() compares and persists this
     * order.
     */
    val visibleChannel = mutableListOf<TopChannelDataNew>()
    /**
     * Hidden channels keyed by group; a channel removed from the top grid goes to the front of the
     * list under the first key the map's iterator returns.
     */
    val invisibleChannelData = hashMapOf<TopChannelGroupData, MutableList<TopChannelDataNew>>()

    /**
     * Channel last tapped in the top grid; when set, back() sends an event that carries it.
     */
    private var clickChannel: TopChannelDataNew? = null

    private val isForSWipeImage = true

    override fun getLayoutId(): Int = R.layout.activity_channel_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passed to the base class before super.onCreate so the base class already has the flag
        // while it creates the screen.
        setForSWipeImage(isForSWipeImage)
        super.onCreate(savedInstanceState)
    }

    /**
     * Ignores statusColor and only switches the status bar to light mode.
     */
    override fun setStatusBarColor(statusColor: Int) {
        StatusBarUtil.setLightMode(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        hideStatusBar(findViewById(R.id.top))
        mSwipeBackLayout.setMaskAlpha(0)
        mSwipeBackLayout.setDirectionMode(4)

        topRecyclerView = findViewById(R.id.top_recycler_view)
        bottomRecyclerView = findViewById(R.id.bottom_recycler_view)
        groupContainer = findViewById(R.id.group_container)
        bottomTitle = findViewById(R.id.bottom_title)

        topRecyclerView.isNestedScrollingEnabled = false
        bottomRecyclerView.isNestedScrollingEnabled = false

        findViewById<View>(R.id.cBack).setOnClickListener { back() }

        // addAll copies references into new lists, so the manager's lists keep their order, but
        // the channel objects are shared and type or sort changes made here also show on them.
        visibleChannel.addAll(TopChannelManager.showTopChannel)
        invisibleChannelData.putAll(TopChannelManager.getHideTopChannel())

        // Size and order snapshot that back() compares channel ids against.
        visibleCountBackup = visibleChannel.size
        visibleListBackup.addAll(visibleChannel)

        topAdapter = EditChannelAdapter(true)
        topAdapter.setData(visibleChannel)

        topRecyclerView.layoutManager = GridLayoutManager(this, 3)
        topRecyclerView.addItemDecoration(EditChannelItemDecoration())
        topRecyclerView.adapter = topAdapter

        // drag in all four directions, no swipe
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(15, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Adjacent swaps shift every item in between by one: moving from 1 to 4 swaps
                // (1,2), (2,3), (3,4), so the dragged item lands at 4 and items 2 to 4 slide back
                // one, which is what notifyItemMoved expects. visibleChannel is swapped in step so
                // it keeps the same order as the adapter.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(topAdapter.data, i, i + 1)
                        Collections.swap(visibleChannel, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(topAdapter.data, i, i - 1)
                        Collections.swap(visibleChannel, i, i - 1)
                    }
                }
                topAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Long-press dragging only starts while the top adapter's isEditable flag is true.
            override fun isLongPressDragEnabled(): Boolean = topAdapter.isEditable;

            override fun isItemViewSwipeEnabled(): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
            }
        })
        itemTouchHelper?.attachToRecyclerView(topRecyclerView)

        bottomAdapter = EditChannelAdapter(false)
        bottomRecyclerView.layoutManager = GridLayoutManager(this, 3)
        bottomRecyclerView.addItemDecoration(EditChannelItemDecoration())
        bottomRecyclerView.adapter = bottomAdapter

        initChannelGroupView()
    }

    /**
     * Builds one radio tab for a hidden-channel group; the tag holds the group so the listener can
     * look up its list. index and size only choose the padding: the first tab gets the larger left
     * padding, the last the larger right, and middle tabs the small padding on both sides.
     */
    private fun createGroupTitle(group: TopChannelGroupData, index: Int, size: Int): RadioButton {
        val radioButton = RadioButton(this@ChannelEditActivity)
        // A drawable with no bitmap replaces the radio circle, so only the text and background
        // show.
        radioButton.setButtonDrawable(BitmapDrawable(null as Bitmap?))
        radioButton.text = group.groupName
        radioButton.textSize = 12F
        radioButton.gravity = Gravity.CENTER
        radioButton.setTextColor(ContextCompat.getColor(this@ChannelEditActivity, R.color.theme_color))
        radioButton.includeFontPadding = false
        radioButton.setSingleLine()
        radioButton.filters = arrayOf(InputFilter.LengthFilter(4))
        radioButton.tag = group

        // Converts dp to pixels for the current screen density.
        val vertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, resources.displayMetrics).toInt()
        val small = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics).toInt()

        when (index) {
            0 -> {
                radioButton.background = ContextCompat.getDrawable(this@ChannelEditActivity, R.drawable.bg_channel_edit_add_category_left)
                radioButton.setPadding(large, vertical, small, vertical)
            }
            size - 1 -> {
                radioButton.background = ContextCompat.getDrawable(this@ChannelEditActivity, R.drawable.bg_channel_edit_add_category_left)
                radioButton.setPadding(small, vertical, large, vertical)
            }
            else -> {
                radioButton.background = ContextCompat.getDrawable(this@ChannelEditActivity, R.drawable.bg_channel_edit_add_category_left)
                radioButton.setPadding(small, vertical, small, vertical)
            }
        }

        // RadioGroup unchecks the previous tab, so this runs once for the old tab and once for the
        // new one. If the group has no list, setData gets null and the bottom grid keeps its old
        // items.
        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val newGroup = buttonView.tag as TopChannelGroupData
                bottomAdapter.setData(invisibleChannelData[newGroup])
                selectedInvisibleGroup = newGroup
                configBottomTitle()

                buttonView.setTextColor(Color.WHITE)
            } else {
                buttonView.setTextColor(ContextCompat.getColor(this@ChannelEditActivity, R.color.theme_color))
            }
        }
        return radioButton
    }

    private var visibleCountBackup = 0
    private var visibleListBackup = mutableListOf<TopChannelDataNew>()
    /**
     * Ends in one of three outcomes: save and notify, notify only, or neither.
     */
    override fun back() {
        // 判断数据和backup是否一致
        var isValueChange = false

        // Compares ids index by index, so a channel removed and another added in its place still
        // counts as a change because the new one sits at the end.
        if (visibleCountBackup != visibleChannel.size) {
            isValueChange = true
        } else {
            for (index in 0 until visibleCountBackup) {
                if (visibleListBackup[index].channelId != visibleChannel[index].channelId) {
                    isValueChange = true
                    break
                }
            }
        }

        // 重排频道数据
        if (isValueChange) {
            val visible = mutableListOf<TopChannelDataNew>()
            // 设置可见的频道sort
            visibleChannel.forEachIndexed { index, topChannelDataNew ->
                if (index == 0) {
                    topChannelDataNew.type = 1
                } else {
                    topChannelDataNew.type = 0
                }
                topChannelDataNew.sort = index
                visible.add(topChannelDataNew)
            }
            // 设置不可见的频道sort
            val invisible = invisibleChannelData.values.firstOrNull()?.let {
                it.mapIndexed { index, topChannelDataNew ->
                    topChannelDataNew.type = -1
                    topChannelDataNew.sort = index
                    topChannelDataNew
                }
            } ?: emptyList()
            TopChannelManager.daoChannel.insertAll(visible)
            TopChannelManager.daoChannel.insertAll(invisible)

            // 通知频道排序切换到相应频道
            val event = TopChannelEvent()
            if (clickChannel != null) {
                event.type = 2
                event.topChannelData = clickChannel
                EventBusUtils.sendMessage(event, "channel")
            } else {
                event.type = 1
                EventBusUtils.sendMessage(event, "channel")
            }
        } else {
            if (clickChannel != null) {
                val event = TopChannelEvent()
                event.type = 3
                event.topChannelData = clickChannel
                EventBusUtils.sendMessage(event, "channel")
            }
        }

        // Called after the event is posted, so listeners receive it before the screen closes.
        super.back()
    }

    override fun finishAnim() {
        // No enter animation; the leaving screen uses the slide-out animation.
        overridePendingTransition(0, R.anim.common_out_to_bottom)
    }

    private fun initChannelGroupView() {
        // TreeSet orders the groups by their natural order, so TopChannelGroupData must be
        // Comparable or building the set throws ClassCastException. With zero groups, first()
        // below throws NoSuchElementException.
        val invisibleChannelGroup = TreeSet(invisibleChannelData.keys)
        if (invisibleChannelGroup.size <= 1) {
            groupContainer.visibility = View.GONE
            bottomAdapter.setData(invisibleChannelData[invisibleChannelGroup.first()])
            selectedInvisibleGroup = invisibleChannelGroup.first()
            configBottomTitle()
        } else {
            invisibleChannelGroup.forEachIndexed { index, channelGroup ->
                val view: View = createGroupTitle(channelGroup, index, invisibleChannelGroup.size)
                groupContainer.addView(view)
            }
            (groupContainer.getChildAt(0) as RadioButton).isChecked = true
        }
    }

    /**
     * Counts hidden channels across all groups, not just the selected one. For example, groups
     * holding 0 and 3 channels give 3, so the normal header shows and the group row stays visible
     * because there are two groups.
     */
    fun configBottomTitle() {
        val size = invisibleChannelData.values.sumBy { it.size }
        if (size > 0) {
            bottomTitle.setText(R.string.news_channel_bottom)
            bottomTitle.visibility = View.VISIBLE
            groupContainer.visibility = if (invisibleChannelData.size > 1) View.VISIBLE else View.GONE
        } else {
            bottomTitle.visibility = View.VISIBLE
            groupContainer.visibility = View.GONE
            bottomTitle.text = "已添加全部频道"
        }
    }

    /**
     * Caches the title and the option icon of a grid cell.
     */
    class EditChannelHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textView: TextView = v.findViewById(R.id.title)
        var option: ImageView = v.findViewById(R.id.option)
    }

    /**
     * Inner class so it can reach the activity's lists and the other adapter; isTop picks between
     * delete behavior for the top grid and add behavior for the bottom grid.
     */
    inner class EditChannelAdapter(private val isTop: Boolean) : RecyclerView.Adapter<EditChannelHolder>() {
        val data: MutableList<TopChannelDataNew> = mutableListOf()
        var isEditable: Boolean = true

        /**
         * A null list leaves the current items as they are; otherwise the entries are copied into
         * this adapter's own list.
         */
        fun setData(data: List<TopChannelDataNew>?) {
            if (data != null) {
                this.data.clear()
                this.data.addAll(data)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditChannelHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_edit_channel, parent, false)
            return EditChannelHolder(view)
        }

        override fun onBindViewHolder(holder: EditChannelHolder, position: Int) {
            val d = data[position]
            // Type -1 draws the title in a different color with no option; type 1 shows no option,
            // so the leading channel cannot be deleted; any other type shows the delete option
            // only while editable.
            if (isTop) {
                holder.option.setImageResource(R.drawable.ic_edit_channel_item_delete)
                if (d.type == -1) {
                    holder.textView.setTextColor(Color.parseColor("#C0C0C0"))
                    holder.option.visibility = View.INVISIBLE
                } else if (d.type == 1) {
                    holder.textView.setTextColor(Color.parseColor("#222222"))
                    holder.option.visibility = View.INVISIBLE
                } else {
                    holder.textView.setTextColor(Color.parseColor("#222222"))
                    if (isEditable) {
                        holder.option.visibility = View.VISIBLE
                    } else {
                        holder.option.visibility = View.INVISIBLE
                    }
                }

                // Tapping a top item records it and leaves at once, so back() saves any order
                // change and sends event 2, or sends event 3.
                holder.itemView.setOnClickListener {
                    clickChannel = d
                    back()
                }

                if (isEditable) {
                    if (d.type != 1) {
                        // The deleted channel is inserted at index 0 of the bottom grid, whichever
                        // group is displayed, while the stored copy goes under the first key from
                        // the map's iterator, which may be a different group.
                        holder.option.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                data.remove(d)
                                visibleChannel.remove(d)
                                notifyItemRemoved(holder.adapterPosition)

                                bottomAdapter.data.apply {
                                    d.type = -1
                                    add(0, d)
                                }
                                bottomAdapter.notifyItemInserted(0)
                                invisibleChannelData.keys.iterator().let {
                                    if (it.hasNext()) {
                                        val group = it.next()
                                        invisibleChannelData[group]!!.apply {
                                            d.type = -1
                                            add(0, d)
                                        }
                                    }
                                }
                                configBottomTitle()
                            }
                        })
                    }
                } else {
                    holder.itemView.setOnClickListener(null)
                }
            } else {
                // Bottom items always show the add icon and use a single title color.
                holder.option.setImageResource(R.drawable.ic_edit_channel_item_add)
                holder.option.visibility = View.VISIBLE
                holder.textView.setTextColor(Color.parseColor("#000000"))

                holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        data.remove(d)
                        // 从所有分组中移除
                        invisibleChannelData.values.forEach { it.remove(d) }
                        notifyItemRemoved(holder.adapterPosition)
                        configBottomTitle()

                        // Appended to both lists so visibleChannel and the adapter keep the same
                        // order; the insert is reported at the new last index.
                        visibleChannel.add(d.apply { type = 0 })
                        topAdapter.data.apply {
                            add(d.apply { type = 0 })
                        }
                        topAdapter.notifyItemInserted(topAdapter.data.size - 1)
                    }
                })
            }
            holder.textView.text = data[position].channelName
        }

        override fun getItemCount(): Int = data.size
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Each side gets half the gap, so two neighbours together are 30dp apart horizontally and 17dp
     * vertically; at density 3, 90 px halves to 45 px, and 51 px halves to 25 px after integer
     * division.
     */
    private inner class EditChannelItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, resources.displayMetrics).toInt() / 2
            outRect.top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17F, resources.displayMetrics).toInt() / 2
            outRect.right = outRect.left
            outRect.bottom = outRect.top
        }
    }
}
