/*
 * Callback that the adapter passes to each row holder for item clicks.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.adapters

import saldo.receiptscanner.app.data.entities.ExpenseItem

interface OnItemClickListener {

    fun onClicked(item: ExpenseItem)
}
