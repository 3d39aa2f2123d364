/*
 * Pairs an expense with a mutable selection flag that the row reads when bound.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense.entities

import saldo.receiptscanner.app.data.entities.Expense

data class SelectableExpense(
    val expense: Expense,
    var selected: Boolean
)
