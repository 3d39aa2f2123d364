/*
 * Both dropdown actions end by hiding the keyboard and clearing focus from the merchant field;
 * only picking a merchant sends analytics and writes text into the field.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding
import saldo.receiptscanner.app.view.merchant_names.MerchantNamesClickListener
import saldo.utils.extensions.hideKeyboard

/** Handles clicks in the merchant names dropdown of ExpenseDetailsFragment. */
public class MerchantSelectionListener(
    private val binding: FragmentExpenseDetailsBinding,
    private val fragment: ExpenseDetailsFragment
) : MerchantNamesClickListener {

    override fun onSkipClicked() {
        binding.merchantView.hideKeyboard()
        binding.merchantView.clearFocus()
    }

    override fun onMerchantClicked(merchant: String) {
        fragment.analyticsCore.sendEvent("expense_merchantDropdown_selected")
        // Text is set before focus is cleared, so a watcher that checks merchantView.isFocused
        // still sees the field as focused.
        binding.merchantView.setText(merchant)
        binding.merchantView.hideKeyboard()
        binding.merchantView.clearFocus()
    }
}
