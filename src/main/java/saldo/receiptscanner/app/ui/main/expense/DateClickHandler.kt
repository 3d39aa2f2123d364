/*
 * Logs a date click analytics event, then asks the view model to handle the date click.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class DateClickHandler(private val fragment: ExpenseDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.analyticsCore.sendEvent("expense_date_clicked")
        fragment.expenseDetailsViewModel.dateClicked()
    }
}
