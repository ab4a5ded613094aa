/*
 * Shows photo slots in a RecyclerView. Entries with a local file show a thumbnail and a delete
 * button, and the others show an add control. Assigning items diffs the old list against the new
 * one and notifies the adapter, so callers replace the list rather than mutate it. The host
 * registers the click and delete callbacks, which receive the entry and its current adapter
 * position.
 */
package com.ixvatro.mine.mvp.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvatro.mine.common.RoundTransform
import com.ixvatro.mine.databinding.ItemPhotoBinding
import com.squareup.picasso.Picasso
import kotlin.properties.Delegates

class RvAdpNormal : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   /**
    * Identity is the uploaded path plus state, so two entries that both lack fileInfo and share a
    * state count as the same item; content is compared with data-class equality.
    */
   var items: List<FilePhotoItem> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.fileInfo?.path == n.fileInfo?.path && o.state == n.state }
    }

    private var clickImageBack: ((item: FilePhotoItem, ithPos: Int) -> Unit)? = null
    private var deleteImageBack: ((item: FilePhotoItem, ithPos: Int) -> Unit)? = null

    fun setOnItemImageClick(item: (item: FilePhotoItem, ithPos: Int) -> Unit) {
        clickImageBack = item

    }

    fun setOnItemImageDelete(item: (item: FilePhotoItem, ithPos: Int) -> Unit) {
        deleteImageBack = item
    }

    inner class OnlyShowViewHolder(val vBinding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(vBinding.root) {
        fun bindView(item: FilePhotoItem, position: Int) {
            if (item.loadFile != null) {
                vBinding.let {
                    it.iv.visibility = View.VISIBLE
                    it.ivDelete.visibility = View.VISIBLE
                    it.ivAdd.visibility = View.GONE
                    it.tvAdd.visibility = View.GONE
                    // Clears a listener left over from when this recycled holder showed an add
                    // slot.
                    it.root.setOnClickListener(null)
                    it.ivDelete.setOnClickListener {
                        // adapterPosition is read at click time because the bound position may be
                        // stale after diffs; NO_POSITION during removal skips the callback.
                        val pos = adapterPosition
                        if (pos != RecyclerView.NO_POSITION) deleteImageBack?.invoke(item, pos)
                    }
                    item.loadFile?.apply {
                        // Picasso loads the file asynchronously and applies RoundTransform(16)
                        // before display.
                        Picasso.get().load(this).transform(RoundTransform(16)).into(vBinding.iv)
                    }
                }
            } else {
                vBinding.let {
                    it.iv.visibility = View.GONE
                    it.ivDelete.visibility = View.GONE
                    it.ivAdd.visibility = View.VISIBLE
                    it.tvAdd.visibility = View.VISIBLE
                    it.root.setOnClickListener {
                        val pos = adapterPosition
                        if (pos != RecyclerView.NO_POSITION) clickImageBack?.invoke(item, pos)
                    }
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnlyShowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is OnlyShowViewHolder -> {
                holder.bindView(item, position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Single view type, so every holder is an OnlyShowViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
