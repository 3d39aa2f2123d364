/*
 * Writes the text of a ViewState.Category into the category view, and any other state subtype
 * fails the cast with an exception.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateCategory(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            tvCategory.setText((viewState as ViewState.Category).text)
        }
    }
}
