/*
 * Actions the select-expense view model sends to the screen: open one expense's details, redraw a
 * toggled item, return the picked expenses, or close.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense

import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.ui.main.report.select_expense.entities.SelectableExpense

sealed class Event {
    class OpenExpenseDetailedPage(val expense: Expense) : Event()
    class UpdateExpense(val selectableExpense: SelectableExpense) : Event()
    class SelectExpenses(val expenses: List<Expense>) : Event()
    object Close : Event()
}
