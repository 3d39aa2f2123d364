/*
 * Holds the states this screen can render; Loading carries only visibility.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class Loading(val isVisible: Boolean) : ViewState()
}
