/*
 * Feeds a list of titles to ItemVH rows, binding each one with its index and the shared click
 * listener.
 */
package saldo.receiptscanner.app.ui.base.dialog_singlepick

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemsAdapter(private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<ItemVH>() {

    private val items = mutableListOf<String>()

    /**
     * Replaces the whole list with a copy of the given items and rebinds every row, so the indexes
     * reported by clicks match the new list.
     */
    fun setData(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemVH(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.showData(items[position], position, onItemClickListener)
    }

}
