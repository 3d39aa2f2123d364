/*
 * Function object that writes a ViewState.Description's text into the description field; passing
 * any other ViewState fails the cast.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateUiDescriptionBinder(
    private val viewState: ViewState
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        withViews.tvDescription.setText((viewState as ViewState.Description).text)
    }
}
