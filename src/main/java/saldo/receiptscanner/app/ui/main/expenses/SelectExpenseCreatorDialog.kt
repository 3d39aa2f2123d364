/*
 * Bottom dialog that offers two ways to create an expense: scanning a receipt or entering it
 * manually. Each choice passes its option string back through returnData under the same extra and
 * key names, then closes the dialog.
 */
package saldo.receiptscanner.app.ui.main.expenses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import saldo.receiptscanner.app.databinding.DialogSelectExpenseCreatorBinding
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import saldo.utils.extensions.setOnSafeClickListener

class SelectExpenseCreatorDialog : BindingBottomDialog<DialogSelectExpenseCreatorBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogSelectExpenseCreatorBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withViews {
            tvScanReceipt.setOnSafeClickListener {
                returnData("MainActionCallback.CREATE_EXPENSE_EXTRA", "ExpenseCallback.TAKE_RECEIPT", "MainActionCallback.KEY")
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // once the host's state is saved.
                dismissAllowingStateLoss()
            }

            tvCreateManually.setOnSafeClickListener {
                returnData("MainActionCallback.CREATE_EXPENSE_EXTRA", "ExpenseCallback.CREATE_MANUALLY", "MainActionCallback.KEY")
                dismissAllowingStateLoss()
            }
        }
    }
}
