/*
 * Updates the merchant name field from a ViewState.MerchantName. It switches between a
 * recognition-in-progress look and the plain name, then applies the enabled flag in both cases.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateMerchantName(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            // While progress is true the text is cleared so the recognition hint shows, and the
            // name in the state is not used until progress ends.
            if ((viewState as ViewState.MerchantName).progress) {
                merchantView.setText("")
                merchantView.setHint(R.string.text_recognition)
                merchantNameProgressView.visibility = View.VISIBLE
            } else {
                merchantView.setText(viewState.name)
                merchantView.setHint(R.string.text_merchant_name)
                merchantNameProgressView.visibility = View.GONE
            }
            merchantView.isEnabled = viewState.enabled
        }
    }
}
