/*
 * Events for the items screen; OpenItem carries the chosen item's data.
 */
package saldo.receiptscanner.app.ui.main.expenses.items

import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.ItemData

sealed class Event {

    class OpenItem(val itemData: ItemData) : Event()

}
