/*
 * Carries one expense item and the currency symbol for editing it.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item.entities

import saldo.receiptscanner.app.data.entities.ExpenseItem

data class Data(val item: ExpenseItem, val currency: String)
