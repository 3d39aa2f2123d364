/*
 * Shows a list of expenses in two groups, unrecognized first and then recognized, and puts a
 * header row before each group that has any items. updateData rebuilds one flat item list and
 * refreshes the whole list. getItemViewType, onCreateViewHolder and onBindViewHolder then use the
 * same enum ordinals to decide whether a position is a header row or an expense row. An expense
 * row shows the merchant, category and price, with colors chosen by recognition state. It loads
 * the receipt photo in a coroutine scope owned by its holder, which is cancelled on rebind or
 * detach. Taps and long presses go to itemClick.
 */
package saldo.receiptscanner.app.ui.main.expenses

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.piasy.biv.view.BigImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.isRecognized
import saldo.receiptscanner.app.data.entities.merchantRecognized
import saldo.receiptscanner.app.data.entities.recognitionInProgress
import saldo.receiptscanner.app.data.entities.totalRecognized
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.utils.entities.Money
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.inflate
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.visible

@Deprecated(message = "Need to improve. Remove info flag, add DifferUtils, etc")
class ExpensesAdapter(
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val formatPrice: FormatPrice,
    private val onInfoClick: () -> Unit,
    private val itemClick: (expense: Expense, creatingSplitExpense: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat backing list in display order, with adapter positions matching its indices one to one.
     * Only updateData changes it, and it does so by replacing the whole list.
     */
    private val data: MutableList<Item> = mutableListOf()

    /**
     * The ordinals are the integer view types, so getItemViewType and onCreateViewHolder must both
     * compare against this same enum.
     */
    private enum class ViewType {
        Header,
        Receipt
    }

    private sealed class Item() {

        class HeaderItem(val headerText: Int) : Item()
        class ExpenseItem(val expense: Expense) : Item()
    }

    /**
     * Returns the ordinal for the entry at this position. onCreateViewHolder later turns that
     * ordinal back into a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        val index = getItemPosition(position)
        val item = data[index]
        return when (item) {
            is ExpensesAdapter.Item.ExpenseItem -> ViewType.Receipt.ordinal
            is ExpensesAdapter.Item.HeaderItem -> ViewType.Header.ordinal
        }
    }

    fun updateData(
        receipts: List<saldo.receiptscanner.app.data.entities.Expense>
    ) {
        // groupBy keeps input order within each group, and a group with no members has no key,
        // hence the empty-list fallbacks. Example: [A recognized, B unrecognized, C recognized]
        // gives [unrecognized header, B, recognized header, A, C], so getItemCount returns 5.
        val groupedReceipts = receipts.groupBy { it.isRecognized }
        val unrecognizedExpenses = groupedReceipts[false] ?: listOf()
        val recognizedExpenses = groupedReceipts[true] ?: listOf()

        data.clear()

        if (unrecognizedExpenses.isNotEmpty()) {
            data.add(Item.HeaderItem(R.string.text_unrecognized))
        }
        data.addAll(unrecognizedExpenses.map { Item.ExpenseItem(it) })

        if (recognizedExpenses.isNotEmpty()) {
            data.add(Item.HeaderItem(R.string.text_recognized))
        }
        data.addAll(recognizedExpenses.map { Item.ExpenseItem(it) })

        // There is no diffing, so every row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * An ordinal other than the two enum values throws, so the view types from getItemViewType
     * must stay in step with the branches here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ViewType.Header.ordinal -> HeaderHolder(
                parent.inflate(
                    R.layout.item_header
                )
            )
            viewType == ViewType.Receipt.ordinal -> ViewHolder(
                parent.inflate(
                    R.layout.item_receipt
                )
            )
            else -> throw RuntimeException("Int implemented viewType $viewType")
        }
    }

    /**
     * The casts rely on getItemViewType having given this position the matching holder; a mismatch
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ViewHolder -> {
                val index = getItemPosition(position)
                val item = data[index]
                val expenseItem = item as Item.ExpenseItem
                holder.bind(expenseItem.expense)
            }
            holder is HeaderHolder -> {
                val index = getItemPosition(position)
                val item = data[index]
                val headerItem = item as Item.HeaderItem
                holder.bind(headerItem.headerText)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Identity mapping from adapter position to data index. Both getItemViewType and
     * onBindViewHolder go through it, so they always read the same entry.
     */
    private fun getItemPosition(position: Int): Int {
        return position
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ctx = itemView.context

        /**
         * Assumes the root of item_header is a TextView; headerText is a string resource id.
         */
        fun bind(headerText: Int) {
            (itemView as TextView).setText(headerText)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ctx = itemView.context

        /**
         * Scope from the latest bind. It is cancelled at the next bind, so a slow load for the
         * previous receipt cannot put its photo into this recycled view.
         */
        private var photoScope: CoroutineScope? = null

        fun bind(receipt: saldo.receiptscanner.app.data.entities.Expense) {
            handleProgressView(receipt)
            handleCategory(receipt)

            val tvMerchant = itemView.findViewById<TextView>(R.id.tvMerchant)
            val ivReceipt = itemView.findViewById<BigImageView>(R.id.ivReceipt)
            val tvExpensePrice = itemView.findViewById<TextView>(R.id.tvExpensePrice)

            // Checked in order: recognition in progress wins, then an unrecognized merchant shows
            // a red placeholder, and otherwise the merchant text is shown.
            when {
                receipt.recognitionInProgress() -> {
                    tvMerchant.setText(R.string.text_recognition)
                    tvMerchant.setTextColor(ctx.getThemeColor(R.attr.appTextColorPrimary))
                }
                !receipt.merchantRecognized -> {
                    tvMerchant.setTextColor(ctx.getThemeColor(R.attr.appRedColor))
                    tvMerchant.setText(R.string.text_unknown_merchant)
                }
                else -> {
                    tvMerchant.setTextColor(ctx.getThemeColor(R.attr.appTextColorPrimary))
                    tvMerchant.setText(receipt.merchant)
                }
            }

            // Photo loading is cancelled once the item view is detached from the window or rebound
            photoScope?.cancel()
            // Main dispatcher, so the coroutine body and showImage run on the UI thread.
            val scope = CoroutineScope(Dispatchers.Main)
            photoScope = scope
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                // Detaching cancels any pending load, and the listener then removes itself so it
                // acts only once.
                override fun onViewDetachedFromWindow(v: View) {
                    scope.cancel()
                    itemView.removeOnAttachStateChangeListener(this)
                }
            }
            itemView.addOnAttachStateChangeListener(listener)

            scope.launch {
                val asyncTask = async(Dispatchers.Default) {
                    try {
                        getReceiptPhotoUri(receipt.receipt) ?: Uri.EMPTY
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                // Skips showing the image if the scope was already cancelled, for example by a
                // rebind or detach.
                if (isActive) {
                    try {
                        ivReceipt.showImage(asyncTask.await() ?: Uri.EMPTY)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Once the load is done, the detach listener is no longer needed. The scope itself
                // stays open until the next bind or detach.
                itemView.removeOnAttachStateChangeListener(listener)
            }

            // The hint shows a zero amount in the receipt's currency. It appears only when the
            // text is empty, which happens while recognition is in progress.
            tvExpensePrice.hint = formatPrice.format(
                Money(),
                receipt.originalTotal.currency.symbol
            )
            when {
                receipt.recognitionInProgress() -> {
                    tvExpensePrice.setTextColor(ctx.getThemeColor(R.attr.appTextColorPrimary))
                    tvExpensePrice.text = ""
                }
                // An unrecognized total is still shown, but in red so it stands apart from
                // recognized amounts.
                !receipt.totalRecognized -> {
                    tvExpensePrice.setTextColor(ctx.getThemeColor(R.attr.appRedColor))
                    tvExpensePrice.text = formatPrice.format(
                        receipt.originalTotal.value,
                        receipt.originalTotal.currency.symbol
                    )
                }
                else -> {
                    tvExpensePrice.setTextColor(ctx.getThemeColor(R.attr.appTextColorPrimary))
                    tvExpensePrice.text = formatPrice.format(
                        receipt.originalTotal.value,
                        receipt.originalTotal.currency.symbol
                    )
                }
            }
            // A tap passes false for creatingSplitExpense.
            itemView.setOnSafeClickListener {
                itemClick(receipt, false)
            }
            // A long press passes true, but only when recognition is not in progress. It returns
            // true in both cases, so the long press is always consumed and does not also count as
            // a click.
            itemView.setOnLongClickListener {
                if (!receipt.recognitionInProgress()) {
                    itemClick(receipt, true)
                }
                true
            }
        }

        private fun handleProgressView(receipt: saldo.receiptscanner.app.data.entities.Expense) {
            val pbAnalyze = itemView.findViewById<View>(R.id.recognitionProgressView)
            // Shows the progress view only while recognition is in progress.
            pbAnalyze.visible(receipt.recognitionInProgress())
        }

        private fun handleCategory(receipt: saldo.receiptscanner.app.data.entities.Expense) {
            val tvCategory = itemView.findViewById<TextView>(R.id.tvCategory)

            // In-progress text comes first; otherwise the category name is shown, or the
            // uncategorized label when it is null.
            when {
                receipt.recognitionInProgress() -> tvCategory.setText(R.string.text_in_progress)
                receipt.categoryName != null -> tvCategory.text = receipt.categoryName
                else -> tvCategory.text = ctx.getText(R.string.text_uncategorized)
            }
        }
    }

    /**
     * Forwards taps on its row to onInfoClick.
     */
    inner class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnSafeClickListener {
                onInfoClick()
            }
        }
    }

}
