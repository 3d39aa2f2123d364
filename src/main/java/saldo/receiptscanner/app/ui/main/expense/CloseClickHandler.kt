/*
 * Forwards a close click straight to the view model without sending any analytics event.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class CloseClickHandler(private val fragment: ExpenseDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.expenseDetailsViewModel.closeClicked()
    }
}
