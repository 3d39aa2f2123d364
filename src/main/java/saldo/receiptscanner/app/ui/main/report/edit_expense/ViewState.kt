/*
 * One state type per edited field, each on its own stream; every payload may be null.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense

import saldo.utils.entities.Amount
import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState() {
    class MerchantName(val text: String?) : ViewState()
    class Rate(val text: String?) : ViewState()
    class Total(val total: Amount?) : ViewState()
}
