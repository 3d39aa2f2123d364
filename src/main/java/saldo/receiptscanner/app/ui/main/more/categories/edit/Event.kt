/*
 * One-off events the edit-category view model posts; Close is the only one.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit

sealed class Event {
    object Close : Event()
}
