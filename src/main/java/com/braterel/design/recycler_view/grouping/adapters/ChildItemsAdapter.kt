/*
 * Shows a flat list of child items that all use one layout. updateData hands the list to an
 * ItemDiffer, whose current list drives the item count and binding, and each holder passes its
 * item and view to the subclass's bindChild.
 */
package com.braterel.design.recycler_view.grouping.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braterel.core.extensions.inflate
import com.braterel.design.recycler_view.grouping.entities.AdapterItem
import com.braterel.design.recycler_view.grouping.entities.ChildItem

abstract class ChildItemsAdapter: RecyclerView.Adapter<ChildItemsAdapter.ChildViewHolder>() {
    private val dataDiffer by lazy { ItemDiffer(this) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder =
        ChildViewHolder(parent.inflate(layout))

    override fun getItemCount(): Int = dataDiffer.currentList.size

    /**
     * Every entry is cast to ChildItem, so updateData must receive only child items.
     */
    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) =
        holder.bind(dataDiffer.currentList[position] as ChildItem)

    fun updateData(items: List<AdapterItem>) =
        dataDiffer.submitList(items)

    abstract fun bindChild(item: ChildItem, itemView: View)

    /**
     * Every row uses this layout, because viewType is not read.
     */
    abstract val layout: Int

    inner class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ChildItem) =
            bindChild(item, itemView)
    }
}
