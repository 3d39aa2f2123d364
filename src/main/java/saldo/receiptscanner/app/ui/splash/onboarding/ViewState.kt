/*
 * View states of the onboarding screen; both default to disabled or hidden.
 */
package saldo.receiptscanner.app.ui.splash.onboarding

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class ContinueButton(val enabled: Boolean = false) : ViewState()
    class OtherDetailedField(val visible: Boolean = false) : ViewState()
}
