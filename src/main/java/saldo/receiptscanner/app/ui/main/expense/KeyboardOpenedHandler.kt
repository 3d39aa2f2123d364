/*
 * When the keyboard opens, tells the view model whether the merchant field holds focus at that
 * moment.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class KeyboardOpenedHandler(
    private val fragment: ExpenseDetailsFragment
) : (FragmentExpenseDetailsBinding) -> Unit {
    override fun invoke(binding: FragmentExpenseDetailsBinding) {
        fragment.expenseDetailsViewModel.onKeyboardOpened(binding.merchantView.isFocused)
    }
}
