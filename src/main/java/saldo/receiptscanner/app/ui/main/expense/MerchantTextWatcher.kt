/*
 * TextWatcher on the merchant field that sends the new text to the view model on each change while
 * the field is focused; the before and after callbacks do nothing.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.text.Editable
import android.text.TextWatcher

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

public class MerchantTextWatcher(
        private val binding: FragmentExpenseDetailsBinding,
        private val fragment: ExpenseDetailsFragment
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Changes while unfocused, such as text set by code after focus is cleared, never reach
        // the view model.
        if (binding.merchantView.isFocused) {
            fragment.expenseDetailsViewModel.merchantChanged(s.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Ignore
    }

    override fun afterTextChanged(s: Editable?) {
        // Ignore
    }
}
