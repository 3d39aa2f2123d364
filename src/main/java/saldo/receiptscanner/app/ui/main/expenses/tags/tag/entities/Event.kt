/*
 * Closed set of one-shot UI signals: a no-internet dialog, closing, or an error dialog.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.tag.entities

sealed class Event {
    object ShowNoInternetDialog: Event()
    object Close: Event()
    class ShowErrorDialog(val message: String?): Event()
}
