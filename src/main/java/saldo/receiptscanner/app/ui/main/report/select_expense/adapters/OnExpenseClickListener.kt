/*
 * Callback contract through which an expense row reports a tap on its body or on its add control.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense.adapters

import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense

interface OnExpenseClickListener {
    fun onExpenseClicked(expense: SelectableExpense)
    fun onAddExpenseClicked(expense: SelectableExpense)
}
