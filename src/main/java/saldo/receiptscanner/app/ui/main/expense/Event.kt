/*
 * Defines a closed set of events, each subtype carrying only the data its handler needs.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.net.Uri
import org.joda.time.DateTime
import saldo.receiptscanner.app.data.entities.Expense

sealed class Event {
    /**
     * Events without arguments are objects, so each is one shared instance.
     */
    object ShowRetakePhotoOptionsDialog : Event()
    class EditDate(val date: DateTime) : Event()
    object OpenCategories : Event()
    object OpenCurrencies : Event()
    object OpenMain : Event()
    class OpenScanner(val expense: Expense, val analyzeReceipt: Boolean) : Event()
    class Close(val isSaved: Boolean) : Event()
    class OpenTagsList(val expense: Expense) : Event()
    class OpenItemsList(val expense: Expense) : Event()
    class OpenPaywall(val showDeductionFirst: Boolean = false) : Event()
    object ShowDiscardMessage : Event()
    /**
     * Only this subtype is a data class, so two instances with equal uri are equal; the other
     * class subtypes compare by identity.
     */
    data class OpenReceiptImage(val uri: Uri) : Event()
}
