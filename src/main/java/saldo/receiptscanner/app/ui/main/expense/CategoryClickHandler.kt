/*
 * Category click listener: sends an analytics event whose properties
 * CategoryEventPropertiesHandler fills from the fragment, then notifies the view model.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class CategoryClickHandler(
    private val fragment: ExpenseDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.analyticsCore.sendEvent(
            "expense_category_clicked",
            CategoryEventPropertiesHandler(fragment)
        )
        fragment.expenseDetailsViewModel.categoryClicked()
    }
}
