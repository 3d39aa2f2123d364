/*
 * Forwards a tags click to the view model's onTagsClicked without logging analytics.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class TagsClickHandler(private val fragment: ExpenseDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.expenseDetailsViewModel.onTagsClicked()
    }
}
