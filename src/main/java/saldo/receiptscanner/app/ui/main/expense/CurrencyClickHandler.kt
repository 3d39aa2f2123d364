/*
 * Currency click listener: sends an analytics event whose place property
 * CurrencyEventPropertiesHandler fills, then notifies the view model.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class CurrencyClickHandler(
    private val fragment: ExpenseDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.analyticsCore.sendEvent(
            "expense_currency_clicked",
            CurrencyEventPropertiesHandler(fragment)
        )
        fragment.expenseDetailsViewModel.currencyClicked()
    }
}
