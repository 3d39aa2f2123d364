/*
 * Logs the first total change as an analytics click, then passes every amount to the view model.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.utils.entities.Money

internal class TotalChangedHandler(
    private val fragment: ExpenseDetailsFragment
) : (Money) -> Unit {
    override fun invoke(it: Money) {
        // The total click is tracked only once per fragment
        if (!fragment.expenseTotalClicked) {
            fragment.analyticsCore.sendEvent(
                "expense_total_click",
                TotalEventPropertiesHandler(fragment)
            )
            // Stored on the fragment, so another handler for the same fragment also skips the
            // event.
            fragment.expenseTotalClicked = true
        }

        fragment.expenseDetailsViewModel.totalChanged(it)
    }
}
