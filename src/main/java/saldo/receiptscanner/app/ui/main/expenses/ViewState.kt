/*
 * Models the free-trial state of the expenses screen: trial flag plus remaining receipt scans.
 */
package saldo.receiptscanner.app.ui.main.expenses

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    data class FreeTrial(val isFreeTrial: Boolean, val receiptScansToGo: Int) : ViewState()
}
