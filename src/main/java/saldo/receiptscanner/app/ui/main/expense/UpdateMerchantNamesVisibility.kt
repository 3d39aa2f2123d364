/*
 * Shows or hides the merchant names list from a ViewState.MerchantNamesVisibility. The list
 * contents are set separately by UpdateMerchantNames, so the two can change independently.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding
import saldo.utils.extensions.visible

internal class UpdateMerchantNamesVisibility(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            merchantsListView.visible(
                (viewState as ViewState.MerchantNamesVisibility).visible
            )
        }
    }
}
