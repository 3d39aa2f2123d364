/*
 * Screen states for the receipt-photo step: a loading indicator with its text, and the
 * camera-denied view's visibility.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class Loading(val isVisible: Boolean, val text: String) : ViewState()
    class CameraDeniedView(val isVisible: Boolean) : ViewState()
}
