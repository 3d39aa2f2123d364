/*
 * Applies a ViewState.ActionBar to the expense details binding. It sets the save button's text and
 * visibility and the close button's icon and visibility.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding
import saldo.utils.extensions.visible

internal class UpdateActionBar(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            // Any other ViewState subtype fails this cast with an exception. The later lines rely
            // on the resulting smart cast.
            btnSave.setText((viewState as ViewState.ActionBar).btnSaveText)
            btnSave.visibility = if (viewState.btnSaveVisible) View.VISIBLE else View.GONE
            btnClose.setImageResource(viewState.backBtnIcon)
            btnClose.visible(viewState.btnBackVisible)
        }
    }
}
