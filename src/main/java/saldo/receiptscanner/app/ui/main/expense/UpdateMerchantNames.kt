/*
 * Passes the merchant names from a ViewState.MerchantNames to the list view, and the list's
 * visibility is left unchanged here.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateMerchantNames(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            merchantsListView.setNames((viewState as ViewState.MerchantNames).merchantNames)
        }
    }
}
