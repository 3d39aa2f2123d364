/*
 * Actions for the view: open a possibly null tag, or show an error dialog.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.entities

import saldo.receiptscanner.app.data.entities.Tag

sealed class Event {
    class OpenTag(val tag: Tag?) : Event()
    class ShowErrorDialog(val message: String?) : Event()
    object ShowNoInternetDialog : Event()
}
