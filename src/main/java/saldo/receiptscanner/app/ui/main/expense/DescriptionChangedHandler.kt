/*
 * Text-change callback for the description field that tracks the edit and forwards the typed text
 * to the view model.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class DescriptionChangedHandler(
    private val binding: FragmentExpenseDetailsBinding,
    private val fragment: ExpenseDetailsFragment
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Changes made while the field lacks focus, such as text set by code, are ignored.
        if (binding.tvDescription.isFocused) {
            fragment.trackDescriptionClick()
            fragment.expenseDetailsViewModel.descriptionChanged(s.toString())
        }
    }
}
