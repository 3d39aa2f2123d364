/*
 * Screen states for the welcome view model; Loading carries a visibility flag.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    class Loading(val isVisible: Boolean) : ViewState()
}
