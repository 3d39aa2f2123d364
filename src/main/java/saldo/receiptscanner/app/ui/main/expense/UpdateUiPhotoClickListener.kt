/*
 * Forwards a receipt photo tap to the fragment's view model, ignoring the tapped view.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

internal class UpdateUiPhotoClickListener(
    private val fragment: ExpenseDetailsFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.expenseDetailsViewModel.onPhotoClicked()
    }
}
