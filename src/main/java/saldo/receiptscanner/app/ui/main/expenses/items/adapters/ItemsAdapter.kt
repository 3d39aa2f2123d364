/*
 * Holds a copy of the expense items and one currency symbol, which it binds to ItemVH rows. Each
 * holder gets the shared click listener and price formatter.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.ui.main.expenses.items.view_holders.ItemVH

class ItemsAdapter(
    private val onItemClickListener: OnItemClickListener,
    private val formatPrice: FormatPrice
) : RecyclerView.Adapter<ItemVH>() {

    /**
     * This stays empty until setItems is first called, so rows bound before then show no symbol.
     */
    private var currency: String = ""
    val data = ArrayList<ExpenseItem>()

    fun setItems(items: List<ExpenseItem>, currency: String) {
        this.data.clear()
        this.data.addAll(items)
        this.currency = currency

        // Every row is redrawn on each call, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(parent, onItemClickListener, formatPrice)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // All rows share the single currency that setItems last stored.
        holder.show(data[position], currency)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
