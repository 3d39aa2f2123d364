/*
 * Shows the transaction date from a ViewState.TransactionDate, or a spinner with the text_date
 * placeholder while progress is true. The enabled flag is applied either way.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateTransactionDate(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            if ((viewState as ViewState.TransactionDate).progress) {
                progressDate.visibility = View.VISIBLE
                tvDate.setText(R.string.text_date)
            } else {
                progressDate.visibility = View.GONE
                // Here the date value from the state is shown, where the progress branch sets a
                // string resource instead.
                tvDate.setText(viewState.transactionDate)
            }
            tvDate.isEnabled = viewState.enabled
        }
    }
}
