/*
 * One-shot screen signals: close, or ask before discarding edits.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item

sealed class Event {
    object Close: Event()
    object ShowDiscardMessage: Event()
}
