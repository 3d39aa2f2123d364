/*
 * Enables or disables the save button from a ViewState.SaveButton; any other ViewState subtype
 * fails the cast.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateUiSaveButtonBinder(
    private val viewState: ViewState
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        withViews.btnSave.isEnabled = (viewState as ViewState.SaveButton).isEnabled
    }
}
