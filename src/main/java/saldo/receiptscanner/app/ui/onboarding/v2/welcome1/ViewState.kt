/*
 * States for the first welcome screen; Loading carries only its visibility.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class Loading(val isVisible: Boolean) : ViewState()
}
