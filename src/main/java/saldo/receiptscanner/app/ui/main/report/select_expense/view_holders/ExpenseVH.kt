/*
 * Binds one expense to a selectable row showing the merchant, the category or an uncategorized
 * text, the formatted original total, a receipt photo loaded off the main thread, and colours that
 * follow the selected flag. Each call to show cancels the previous photo load and starts a new
 * main-thread scope whose lookup runs on the default dispatcher. That scope is also cancelled when
 * the row leaves the window. Taps on the row body and on the add control pass the bound item to
 * the shared listener.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense.view_holders

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.piasy.biv.view.BigImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.ui.main.report.select_expense.adapters.OnExpenseClickListener
import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense
import saldo.utils.extensions.setOnSafeClickListener

/**
 * The holder inflates its own row layout from the parent's context without attaching it, so the
 * adapter supplies only dependencies and the parent.
 */
class ExpenseVH(
    private val onExpenseClickListener: OnExpenseClickListener,
    private val formatPrice: FormatPrice,
    internal val getReceiptPhotoUri: GetReceiptPhotoUri,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_expense_selectable, parent, false),
) {
    /**
     * Scope of the photo load for the item bound most recently, kept so the next bind can cancel a
     * load that is still running.
     */
    private var loadScope: CoroutineScope? = null

    fun show(selectableExpense: SelectableExpense) {
        val tvMerchant = itemView.findViewById<TextView>(R.id.tvMerchant)
        val tvCategory = itemView.findViewById<TextView>(R.id.tvCategory)
        val ivReceipt = itemView.findViewById<BigImageView>(R.id.ivReceipt)
        val tvExpensePrice = itemView.findViewById<TextView>(R.id.tvExpensePrice)

        tvMerchant.text = selectableExpense.expense.merchant
        // A null category falls back to the localized uncategorized text.
        tvCategory.text = selectableExpense.expense.categoryName
            ?: getUncategorizedLine()

        loadScope?.cancel()
        val scope = CoroutineScope(Dispatchers.Main)
        loadScope = scope

        // Cancels the image loading when the item view leaves the window
        val attachListener = object : View.OnAttachStateChangeListener {
            // Cancelling the scope also cancels the pending async lookup, and the listener removes
            // itself so it fires once per binding.
            override fun onViewDetachedFromWindow(v: View) {
                scope.cancel()
                itemView.removeOnAttachStateChangeListener(this)
            }

            override fun onViewAttachedToWindow(v: View) {}
        }
        itemView.addOnAttachStateChangeListener(attachListener)

        scope.launch {
            // A null URI becomes Uri.EMPTY, and a thrown exception is printed and gives null, so
            // the row still gets an empty image instead of failing.
            val path = async(Dispatchers.Default) {
                try {
                    getReceiptPhotoUri(selectableExpense.expense.receipt) ?: Uri.EMPTY
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // isActive is false once a rebind or detach has cancelled this scope, which skips the
            // image update.
            if (isActive) {
                try {
                    // Errors from showImage are printed and swallowed, so one bad photo does not
                    // stop the row from binding.
                    ivReceipt.showImage((path.await() ?: Uri.EMPTY))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // After the load the detach listener has no work left, and removing it stops listeners
            // from piling up when an attached row is rebound.
            itemView.removeOnAttachStateChangeListener(attachListener)
        }


        // The total is formatted from its value and its currency's symbol.
        tvExpensePrice.text = formatPrice.format(
            selectableExpense.expense.originalTotal.value,
            selectableExpense.expense.originalTotal.currency.symbol,
        )

        handleSelectColor(selectableExpense.selected)

        // Handlers are set again on every bind so they capture the item just shown.
        itemView.findViewById<View>(R.id.expenseClickableAreaView)?.setOnSafeClickListener {
            onExpenseClickListener.onExpenseClicked(selectableExpense)
        }

        itemView.findViewById<View>(R.id.addView)?.setOnSafeClickListener {
            onExpenseClickListener.onAddExpenseClicked(selectableExpense)
        }
    }

    private fun handleSelectColor(selected: Boolean) {
        // Selected rows tint the add icon green and use the theme's selectedItemColorBg behind the
        // row. Unselected rows use gray and a transparent background, which also clears the colour
        // a recycled row kept from an earlier item.
        val colorRes = if (selected) R.color.color_green else R.color.color_gray_300
        itemView.findViewById<ImageView>(R.id.addView)?.setColorFilter(
            ContextCompat.getColor(itemView.context, colorRes),
            PorterDuff.Mode.SRC_IN
        )

        val viewGroup: View? = itemView.findViewById(R.id.viewGroup)
        val color = if (selected) {
            getColorFromAttr(
                itemView.context,
                R.attr.selectedItemColorBg
            )
        } else {
            getTransparentColor(itemView.context)
        }

        viewGroup?.setBackgroundColor(color)
    }

    private fun getTransparentColor(context: Context) =
        ContextCompat.getColor(context, R.color.amp_transparent)

    /**
     * The helper resolves a theme attribute, following references by default, and returns its data
     * field as the colour value.
     */
    private fun getColorFromAttr(
        context: Context,
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * getText returns a CharSequence, which keeps any styling in the string resource.
     */
    private fun getUncategorizedLine() = itemView.context.getText(R.string.text_uncategorized)

}
