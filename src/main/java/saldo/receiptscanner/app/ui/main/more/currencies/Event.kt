/*
 * Signals the view model emits to its observer; Close is the sole case.
 */
package saldo.receiptscanner.app.ui.main.more.currencies

sealed class Event {
    object Close : Event()
}
