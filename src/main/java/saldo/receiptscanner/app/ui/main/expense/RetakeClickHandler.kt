/*
 * Retake click: logs a photo retake event with a place property, then asks the view model to
 * update the image.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class RetakeClickHandler(private val fragment: ExpenseDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.analyticsCore.sendEvent("expense_photo_retake", RetakeEventPropertiesHandler(fragment))
        fragment.expenseDetailsViewModel.updateImageClicked()
    }
}
