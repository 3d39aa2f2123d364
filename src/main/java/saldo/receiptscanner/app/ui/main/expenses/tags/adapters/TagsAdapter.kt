/*
 * Backs a RecyclerView of tags: setTags replaces the whole list and redraws every row, while each
 * row gets the same click listener to report taps.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagData
import saldo.receiptscanner.app.ui.main.expenses.tags.view_holders.TagVH

class TagsAdapter(private val listener: OnTagClickListener) :
    RecyclerView.Adapter<TagVH>() {

    private val data = arrayListOf<TagData>()

    fun setTags(tags: List<TagData>) {
        data.clear()
        data.addAll(tags)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored; it only rebinds the row from the stored TagData, so any
     * state change must already be applied.
     */
    fun updateTagAtPosition(position: Int) {
        if (position >= 0 && position < data.size) {
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagVH(parent, listener)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        holder.showTag(data[position], position)
    }

}
