/*
 * UI state for this screen, holding only whether the loading indicator is visible.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Loading(val isVisible: Boolean) : ViewState()
}
