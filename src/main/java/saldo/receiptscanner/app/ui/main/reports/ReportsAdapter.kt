/*
 * Shows reports as one-line rows with the title and a formatted total, and sends both taps and
 * long presses to one callback. Callers replace the whole list through updateData, which triggers
 * a full rebind. Rows are bound on demand from the adapter's own copy of the list.
 */
package saldo.receiptscanner.app.ui.main.reports

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.utils.extensions.inflate
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.view.OneLineRow

class ReportsAdapter(private val formatPrice: FormatPrice, val itemClick: (Report, Boolean) -> Unit) : RecyclerView.Adapter<ReportsAdapter.ViewHolder>() {
    /**
     * The caller's list is copied in here, so later changes to it only show after updateData runs
     * again.
     */
    private val data: MutableList<Report> = mutableListOf()

    fun updateData(receipts: List<Report>) {
        data.clear()
        data.addAll(receipts)
        // This refreshes everything without diffing, so every visible row rebinds; an empty input
        // gives an empty list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // bind casts the row's root to OneLineRow, so this layout's root must be that view type.
        return ViewHolder(parent.inflate(R.layout.item_one_line_row))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ctx: Context get() = itemView.context

        fun bind(report: Report) {

            (itemView as OneLineRow).apply {
                setText(report.title)
                // The formatter receives the amount and the currency symbol separately, and its
                // result fills the row's end text.
                setEndText(formatPrice.format(report.total.value, report.total.currency.symbol))

                // The flag tells whether the item was long-pressed
                itemView.setOnSafeClickListener {
                    this@ReportsAdapter.itemClick.invoke(report, false)
                }

                itemView.setOnLongClickListener {
                    this@ReportsAdapter.itemClick.invoke(report, true)
                    // Returning true consumes the long press, so it is not also delivered as a
                    // plain click.
                    true
                }
            }
        }
    }
}
