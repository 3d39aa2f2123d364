/*
 * Shows or hides the loading view from a ViewState.LoadingView, and when hidden it uses GONE, so
 * the view takes no layout space.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.view.View
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateLoadingView(
    private val viewState: ViewState,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(withViews: FragmentExpenseDetailsBinding) {
        with(withViews) {
            vLoading.visibility = if ((viewState as ViewState.LoadingView).isVisible) View.VISIBLE else View.GONE
        }
    }
}
