/*
 * Inflates one tag row and, on each bind, sets the row's name, routes its click to the shared
 * listener with the tag and position, and switches between an edit marker and a checkbox by the
 * tag's state.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.main.expenses.tags.adapters.OnTagClickListener
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagData
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagState
import saldo.utils.extensions.setOnSafeClickListener

class TagVH(parentView: ViewGroup, private val onTagClickListener: OnTagClickListener): RecyclerView.ViewHolder(
    LayoutInflater.from(parentView.context).inflate(
        R.layout.fragment_tags_item, parentView, false
    )
) {
    fun showTag(tagData: TagData, position: Int) {
        // The click listener is replaced on every bind, so a recycled row reports its current tag
        // and position rather than those of an earlier bind.
        itemView.findViewById<View?>(R.id.clickableView)?.setOnSafeClickListener {
            onTagClickListener.onTagClicked(tagData, position)
        }
        itemView.findViewById<TextView?>(R.id.nameView)?.apply {
            text =tagData.tag.name
        }
        // Every branch sets both the edit marker and the checkbox, so a recycled row never keeps
        // the previous tag's visibility or check state.
        when (tagData.state) {
            TagState.Editable -> {
                // This view is looked up as non-null, so the layout must contain R.id.editableView
                // or this line throws.
                itemView.findViewById<View>(R.id.editableView).visibility = View.VISIBLE
                itemView.findViewById<CheckBox?>(R.id.checkboxView)?.apply {
                    visibility = View.GONE
                }
            }
            TagState.Picked -> {
                itemView.findViewById<View>(R.id.editableView).visibility = View.GONE
                itemView.findViewById<CheckBox?>(R.id.checkboxView)?.apply {
                    visibility = View.VISIBLE
                    isChecked = true
                }
            }
            TagState.NotPicked -> {
                itemView.findViewById<View>(R.id.editableView).visibility = View.GONE
                itemView.findViewById<CheckBox?>(R.id.checkboxView)?.apply {
                    visibility = View.VISIBLE
                    isChecked = false
                }
            }
        }
    }
}
