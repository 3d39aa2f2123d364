/*
 * Toggles the refresh button's visibility from a ViewState.RefreshButtonState through the visible
 * extension, and any other state subtype fails the cast.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding
import saldo.utils.extensions.visible

internal class UpdateRefreshButton(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(ui: FragmentExpenseDetailsBinding) {
        with(ui) {
            btnRefresh.visible((viewState as ViewState.RefreshButtonState).visible)
        }
    }
}
