/*
 * Shows one expense item as a TwoLineRow inflated from the item layout: the name as main text,
 * "quantity x price" as the secondary hint and the formatted total at the end. A click on the row
 * passes the item to the listener. Every amount goes through FormatPrice with the currency given
 * to show.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.ui.main.expenses.items.adapters.OnItemClickListener
import saldo.utils.entities.Money
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.view.TwoLineRow

class ItemVH(
    parent: ViewGroup,
    private val onItemClickListener: OnItemClickListener,
    private val formatPrice: FormatPrice,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_items_item, parent, false)) {


    fun show(item: ExpenseItem, currency: String) {
        itemView.findViewById<TwoLineRow>(R.id.twoLineRowView)?.apply {

            // A null or blank name shows as "-".
            setText(if (item.name.isNullOrBlank()) "-" else item.name)
            val priceTitle = getItemPriceTitle(item, currency)
            // Quantity 3.0 with unit price 2 reads "3 x " plus the formatted 2. With no usable
            // price the hint ends in "x ".
            setSecondaryHint("${item.quantity.getFormattedQuantity()} x $priceTitle")

            // A missing total is formatted as zero.
            setEndText(formatPrice.format(Money(item.totalPrice ?: 0), currency))
            setOnSafeClickListener { onItemClickListener.onClicked(item) }
        }
    }

    // Unit price if known, otherwise the total price when exactly one unit was bought
    private fun getItemPriceTitle(item: ExpenseItem, currency: String): String =
        when {
            item.price != null -> formatPrice.format(Money(item.price ?: 0), currency)
            (item.quantity ?: 1.0) == 1.0 && item.totalPrice != null -> formatPrice.format(Money(item.totalPrice ?: 0), currency)
            else -> ""
        }

    /**
     * Whole numbers drop their decimals, so 2.0 gives "2" and 1.5 gives "1.5". A null quantity
     * reads "1", the same as getItemPriceTitle counts it.
     */
    private fun Double?.getFormattedQuantity() =
        if (this == null) "1"
        else if (toInt().toDouble() == this) toInt().toString()
        else this.toString()
}
