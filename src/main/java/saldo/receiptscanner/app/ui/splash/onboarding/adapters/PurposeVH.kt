/*
 * Inflates one onboarding choice row and fills it from a Purpose each time the row is bound. The
 * title color and the checkbox both follow the selected flag. Tapping the clickable area passes
 * the bound Purpose to the callback supplied by the adapter, which decides how the selection
 * changes.
 */
package saldo.receiptscanner.app.ui.splash.onboarding.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.setOnSafeClickListener

class PurposeVH(private val onClick: (Purpose) -> Unit, parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_onboarding_purpose_item, parent, false)
    ) {
    fun show(purpose: Purpose) {
        itemView.findViewById<ImageView>(R.id.imageView)?.setImageResource(purpose.iconRes)
        itemView.findViewById<TextView>(R.id.titleView)?.also {
            it.setText(purpose.titleRes)
            // Selected rows use the theme's accent color for the title; unselected rows use the
            // primary text color.
            it.setTextColor(
                itemView.context.getThemeColor(
                    if (purpose.selected) R.attr.colorAccent else R.attr.appTextColorPrimary
                )
            )
        }
        itemView.findViewById<TextView>(R.id.subtitleView)?.setText(purpose.subtitleRes)
        // The listener is set again on every bind, so a recycled holder reports its current
        // Purpose rather than one it showed earlier.
        itemView.findViewById<View>(R.id.clickableView)?.setOnSafeClickListener {
            onClick(purpose)
        }
        itemView.findViewById<CheckBox>(R.id.checkboxView)?.isChecked = purpose.selected
    }
}
