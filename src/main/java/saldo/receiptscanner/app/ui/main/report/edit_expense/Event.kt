/*
 * One-shot messages from the edit view model; SaveExpense carries the edited expense out.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense

import saldo.receiptscanner.app.data.entities.ReportExpense

sealed class Event {
    class SaveExpense(val expense: ReportExpense) : Event()
}
