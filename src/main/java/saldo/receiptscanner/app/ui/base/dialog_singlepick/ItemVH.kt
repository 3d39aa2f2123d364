/*
 * Holds one row of the single-pick list, showing its title and reporting the row's position to the
 * listener when tapped.
 */
package saldo.receiptscanner.app.ui.base.dialog_singlepick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import saldo.receiptscanner.app.R
import saldo.utils.extensions.setOnSafeClickListener

class ItemVH(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.dialog_singlepick_bottom_item, parent, false)
) {
    fun showData(title: String, position: Int, onItemClickListener: OnItemClickListener) {
        itemView.findViewById<TextView>(R.id.textView)?.text = title
        // The position is captured at bind time, so it stays right only while the adapter rebinds
        // rows after each data change.
        itemView.setOnSafeClickListener {
            onItemClickListener.onItemClicked(position)
        }
    }
}
