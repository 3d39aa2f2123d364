/*
 * Feeds a replaceable list of SelectableExpense items to a RecyclerView and creates one ExpenseVH
 * per row, each sharing the price formatter, photo-URI lookup and click listener. setExpenses
 * redraws every row, while updateExpense redraws only the row whose stored item equals the given
 * one.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense
import saldo.receiptscanner.app.ui.main.report.select_expense.view_holders.ExpenseVH

class SelectMultipleExpensesAdapter(
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val formatPrice: FormatPrice,
    private val onExpenseClickListener: OnExpenseClickListener,
) : RecyclerView.Adapter<ExpenseVH>() {

    private val data: ArrayList<SelectableExpense> = arrayListOf()

    /**
     * The items are copied into the adapter's own list rather than keeping the caller's list, then
     * all rows redraw; an empty list clears the view.
     */
    fun setExpenses(data: List<SelectableExpense>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun updateExpense(selectableExpense: SelectableExpense) {
        val index = data.indexOf(selectableExpense)
        // indexOf compares by data-class equality on expense and selected and gives -1 when
        // nothing matches, so a copy whose selected differs from the stored item redraws nothing.
        if (index in 0 until itemCount) {
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseVH {
        return ExpenseVH(
            onExpenseClickListener,
            formatPrice,
            getReceiptPhotoUri,
            parent
        )
    }

    override fun onBindViewHolder(holder: ExpenseVH, position: Int) {
        holder.show(data[position])
    }

    override fun getItemCount(): Int = data.size

}
