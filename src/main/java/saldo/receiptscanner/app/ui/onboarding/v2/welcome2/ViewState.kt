/*
 * States the screen can render; only a loading flag is defined.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
  class Loading(val isVisible: Boolean) : ViewState()
}
