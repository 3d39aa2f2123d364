/*
 * UI states that ScannerFragment renders, each switching the visibility of one scanner view.
 */
package saldo.receiptscanner.app.ui.main.scanner

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class Loading(val isVisible: Boolean, val text: String) : ViewState()

    class CameraDeniedView(val isVisible: Boolean) : ViewState()

    class ReceiptChip(val isVisible: Boolean) : ViewState()
}
