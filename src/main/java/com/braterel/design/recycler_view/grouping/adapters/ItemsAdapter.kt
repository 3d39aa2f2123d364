/*
 * Shows parent items, with optional custom rows. updateData feeds an ItemDiffer whose current list
 * drives the count, the stable ids and binding. onCreateViewHolder first asks the subclass for a
 * custom holder and falls back to a ParentViewHolder on the default layout; binding then routes
 * each row by its holder class.
 */
package com.braterel.design.recycler_view.grouping.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braterel.core.extensions.inflate
import com.braterel.design.recycler_view.grouping.entities.AdapterItem
import com.braterel.design.recycler_view.grouping.entities.ParentItem

abstract class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataDiffer by lazy { ItemDiffer(this) }

    /**
     * Runs during construction so stable ids are set before any RecyclerView attaches, because the
     * library rejects the change once observers are registered.
     */
    init {
        init()
    }

    private fun init() {
        setHasStableIds(true)
    }

    /**
     * Stable ids come from each item's id, so ids must be unique within a list.
     */
    override fun getItemId(position: Int): Long =
        dataDiffer.currentList[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createCustomViewHolder(parent, viewType)

        return holder ?: ParentViewHolder(parent.inflate(layout))
    }

    override fun getItemCount(): Int = dataDiffer.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ParentViewHolder) {
            holder.bind(dataDiffer.currentList[position] as ParentItem)
        } else {
            bindCustomHolder(holder, dataDiffer.currentList[position])
        }
    }

    fun updateData(items: List<AdapterItem>) = dataDiffer.submitList(items)

    /**
     * A null index becomes -1, which getOrNull turns into null, just as it does for any index past
     * the end.
     */
    fun getItemByIdxOrNull(idx: Int?) = dataDiffer.currentList.getOrNull(idx ?: -1) as ParentItem?

    open fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = null

    open fun bindCustomHolder(holder: RecyclerView.ViewHolder, adapterItem: AdapterItem) = Unit

    abstract fun bindParent(item: ParentItem, itemView: View)

    abstract val layout: Int

    inner class ParentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ParentItem) =
            bindParent(item, itemView)
    }
}
