/*
 * Holds the one-shot signals for the expense action dialog; Close makes it pop itself.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action

sealed class Event {
    object Close : Event()
}
