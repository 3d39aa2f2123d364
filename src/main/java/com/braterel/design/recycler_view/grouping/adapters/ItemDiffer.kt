/*
 * Wraps AdapterItem's own identity and content checks in an AsyncListDiffer, which diffs each
 * submitted list in the background and sends the resulting change events to the given adapter.
 */
package com.braterel.design.recycler_view.grouping.adapters

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.braterel.design.recycler_view.grouping.entities.AdapterItem

class ItemDiffer(
    adapter: RecyclerView.Adapter<*>,
) : AsyncListDiffer<AdapterItem>(
    adapter,
    object : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.isSame(newItem)
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean = oldItem.compareWith(newItem)
    }
)
