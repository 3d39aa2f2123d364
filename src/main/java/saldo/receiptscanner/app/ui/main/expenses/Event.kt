/*
 * Navigation events for the expense list: open an expense or its actions.
 */
package saldo.receiptscanner.app.ui.main.expenses

import saldo.receiptscanner.app.data.entities.Expense

sealed class Event {

    class OpenExpense(val expense: Expense) : Event()

    class OpenExpenseActions(val expense: Expense) : Event()

}
