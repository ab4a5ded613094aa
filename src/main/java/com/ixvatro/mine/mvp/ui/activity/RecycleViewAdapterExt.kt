/*
 * Diffs two lists with DiffUtil and sends the resulting insert, remove, move and change events to
 * the adapter instead of a full refresh.
 */
package com.ixvatro.mine.mvp.ui.activity

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.autoNotify(
    old: List<T>,
    new: List<T>,
    compare: (T, T) -> Boolean
) {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(old[oldItemPosition], new[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses ==, so for data classes any changed field marks the row as changed and it is
            // rebound.
            return old[oldItemPosition] == new[newItemPosition]
        }

    })
    result.dispatchUpdatesTo(this)

}
