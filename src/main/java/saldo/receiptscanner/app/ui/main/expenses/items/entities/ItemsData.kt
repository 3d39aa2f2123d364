/*
 * Pairs a list of expense items with the currency string shown beside them.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.entities

import saldo.receiptscanner.app.data.entities.ExpenseItem

data class ItemsData(val items: List<ExpenseItem>, val currency: String)
