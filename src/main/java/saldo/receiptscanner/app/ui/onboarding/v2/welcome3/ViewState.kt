/*
 * Models the screen's view state; Loading carries only a visibility flag.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome3

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {

    // View elements visibility
    class Loading(val isVisible: Boolean) : ViewState()

}
