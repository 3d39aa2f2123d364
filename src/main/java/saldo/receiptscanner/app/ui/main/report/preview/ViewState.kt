/*
 * Screen states for the report preview: loader visibility or rendered preview HTML.
 */
package saldo.receiptscanner.app.ui.main.report.preview

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
  class Loading(val isVisible: Boolean) : ViewState()
  class Preview(val html: String) : ViewState()
}
