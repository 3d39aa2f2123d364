/*
 * Renders the total amount and its currency code from a ViewState.Total. Spinners replace both
 * fields while progress is true.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateTotal(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            // While loading, the price view is GONE and the currency text is cleared, so no
            // earlier amount stays visible beside the spinners.
            if ((viewState as ViewState.Total).progress) {
                progressTotal.visibility = View.VISIBLE
                progressCurrency.visibility = View.VISIBLE
                tvCurrency.setText("")
                tvTotal.priceView.visibility = View.GONE
            } else {
                tvTotal.priceView.visibility = View.VISIBLE
                tvTotal.priceView.setAmount(viewState.total)
                // The code comes from the same total value passed to setAmount, so the amount and
                // currency shown come from one value.
                tvCurrency.setText(viewState.total.currency.code)
                progressTotal.visibility = View.GONE
                progressCurrency.visibility = View.GONE
            }
            // Both fields take the enabled flag after either branch.
            tvTotal.isEnabled = viewState.enabled
            tvCurrency.isEnabled = viewState.enabled
        }
    }
}
