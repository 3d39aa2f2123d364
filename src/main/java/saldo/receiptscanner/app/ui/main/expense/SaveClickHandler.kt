/*
 * Forwards a save click to the view model; no analytics event is sent here.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class SaveClickHandler(private val fragment: ExpenseDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.expenseDetailsViewModel.saveClicked()
    }
}
