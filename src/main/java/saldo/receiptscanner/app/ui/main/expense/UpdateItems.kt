/*
 * Renders the items row of the expense details screen from a ViewState.Items. While loading it
 * shows a spinner with empty end text, and otherwise a count label or a none label.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateItems(
    private val viewState: ViewState,
    private val fragment: ExpenseDetailsFragment,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            if ((viewState as ViewState.Items).progress) {
                progressItems.visibility = View.VISIBLE
                itemsView.setEndText("")
            } else {
                // A quantity of 3 gives text_items_amount formatted with "3", while zero or a
                // negative quantity gives text_none.
                val text = if (viewState.quantity > 0) fragment.getString(
                    R.string.text_items_amount,
                    viewState.quantity.toString()
                ) else {
                    fragment.getString(R.string.text_none)
                }
                progressItems.visibility = View.GONE
                itemsView.setEndText(text)
            }


            // The enabled flag is applied after either branch, so the row's enabled state does not
            // depend on progress.
            itemsView.isEnabled = viewState.enabled
        }
    }
}
