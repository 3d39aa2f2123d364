/*
 * Function object that switches the expense details screen between a receipt photo preview and the
 * add-receipt prompt, based on a ViewState.Uri. When a photo is shown, a tap on it goes through
 * UpdateUiPhotoClickListener to the fragment's view model.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View

import com.braterel.core.extensions.setOnSafeClickListener

import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateUiPhotoBinder(
    private val viewState: ViewState,
    private val fragment: ExpenseDetailsFragment
) : (FragmentExpenseDetailsBinding) -> Unit {

    // Shows the receipt photo if there is one, otherwise the "add receipt" prompt.
    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        // The cast requires a ViewState.Uri and smart-casts viewState, so the else branch can read
        // uri directly.
        if ((viewState as ViewState.Uri).uri == null) {
            withViews.vPhoto.visibility = View.GONE
            withViews.btnAddReceipt.visibility = View.VISIBLE
            withViews.tvAddReceiptSubtitle.visibility = View.VISIBLE
        } else {
            withViews.vPhoto.showImage(viewState.uri)
            withViews.vPhoto.setOnSafeClickListener { UpdateUiPhotoClickListener(this.fragment).invoke(it) }
            withViews.vPhoto.visibility = View.VISIBLE
            withViews.btnAddReceipt.visibility = View.GONE
            withViews.tvAddReceiptSubtitle.visibility = View.GONE
        }
    }
}
