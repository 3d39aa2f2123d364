/*
 * One-shot commands from the scanner view model to ScannerFragment: show the camera or crop view,
 * pick or take a photo, return results, or navigate.
 */
package saldo.receiptscanner.app.ui.main.scanner

import android.graphics.Bitmap
import saldo.receiptscanner.app.data.entities.Expense

sealed class Event {

    object ChoicePhoto : Event()

    object TakePhoto : Event()

    class CropPhoto(val image: Bitmap) : Event()

    object OpenCamera : Event()

    class ReceiptSaved(val imageId: String) : Event()

    class ExpenseUpdated(val expense: Expense) : Event()

    object OpenPaywall : Event()

    object OpenMain : Event()

    object GoToSettings : Event()
}
