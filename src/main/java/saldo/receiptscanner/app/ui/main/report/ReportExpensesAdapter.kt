/*
 * Renders a report's expense rows, plus a trailing add row, formatting prices through FormatPrice.
 * The screen replaces the whole list with updateItems, registers one click callback with
 * setReportExpenseClicked, and maps swiped positions back to expenses with getExpenseForDelete.
 */
package saldo.receiptscanner.app.ui.main.report

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.ReportExpense
import saldo.receiptscanner.app.databinding.ItemAddButonBinding
import saldo.receiptscanner.app.databinding.ItemReportExpenseBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.utils.extensions.setOnSafeClickListener

/**
 * The report's expenses, one row each, in the report's order, then one "add expenses" row. Rows
 * keep the positions of the report's list, so a swiped position indexes it directly.
 */
class ReportExpensesAdapter @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val formatPrice: FormatPrice,
    private val getReceiptPhotoUri: GetReceiptPhotoUri
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy; updateItems copies the caller's elements in, so the caller's later
     * list changes do not show until the next call.
     */
    private val items = mutableListOf<ReportExpense>()

    /** A null expense is the "add expenses" row. */
    private var reportExpenseClicked: ((ReportExpense?, Int) -> Unit)? = null

    /**
     * Rows look the field up at click time, so a listener set after binding still receives clicks.
     */
    fun setReportExpenseClicked(listener: (ReportExpense?, Int) -> Unit) {
        reportExpenseClicked = listener
    }

    fun updateItems(expenses: List<ReportExpense>) {
        items.clear()
        items.addAll(expenses)
        // A full refresh also rebinds the add row, whose position moves with the list size.
        notifyDataSetChanged()
    }

    /**
     * Only positions below items.size are valid. The add row's position equals items.size and
     * would throw IndexOutOfBoundsException here.
     */
    fun getExpenseForDelete(position: Int): ReportExpense = items[position]

    /**
     * The extra slot is the add row, so an empty report still shows one row.
     */
    override fun getItemCount() = items.size + 1

    /**
     * With three expenses, positions 0 to 2 are expenses and position 3 is the add row.
     */
    override fun getItemViewType(position: Int) = if (position < items.size) TYPE_EXPENSE else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_EXPENSE) {
            RecyclerItem(ItemReportExpenseBinding.inflate(inflater, parent, false))
        } else {
            AddItem(ItemAddButonBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecyclerItem -> holder.bind(items[position], position)
            is AddItem -> holder.bind(position)
        }
    }

    inner class RecyclerItem(private val binding: ItemReportExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(expense: ReportExpense, position: Int) = with(binding) {
            tvExpense.text = expense.merchant
            tvExpense.secondaryText = expense.categoryName ?: ctx.getString(R.string.text_uncategorized)
            // The converted total is preferred; when total is null the original amount is shown
            // instead.
            val shown = expense.total ?: expense.originalTotal
            tvPrice.text = formatPrice.format(shown.value, shown.currency.symbol)
            // A converted expense shows its original amount and rate, and opens for editing.
            val multiCurrency = expense.isMultiCurrency()
            tvRate.isVisible = multiCurrency
            ivIcon.isVisible = multiCurrency
            // A single-currency row sets null text, which clears text left over from a recycled
            // multi-currency row. A missing rate text becomes an empty string.
            tvRate.text = if (multiCurrency) {
                formatPrice.format(expense.originalTotal.value, expense.originalTotal.currency.symbol) +
                    " \u00b7 " + (expense.getRateText() ?: "")
            } else null
            // The position is captured at bind time and stays current because updateItems rebinds
            // every row.
            root.setOnSafeClickListener { reportExpenseClicked?.invoke(expense, position) }
        }
    }

    inner class AddItem(private val binding: ItemAddButonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.root.setText(R.string.text_add_expenses)
            // The add row reports a null expense together with its own position, which is
            // items.size.
            binding.root.setOnSafeClickListener { reportExpenseClicked?.invoke(null, position) }
        }
    }

    private companion object {
        const val TYPE_EXPENSE = 0
        const val TYPE_ADD = 1
    }
}
