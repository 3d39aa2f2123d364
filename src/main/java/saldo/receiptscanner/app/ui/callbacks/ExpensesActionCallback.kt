/*
 * Contract for a fragment asked to refresh its info view; no payload comes with the signal.
 */
package saldo.receiptscanner.app.ui.callbacks

interface ExpensesActionCallback {

    companion object {
        const val KEY = "ExpensesActionCallback.KEY"
        const val UPDATE_INFO_EXTRA = "ExpensesActionCallback.UPDATE_INFO_EXTRA"
    }

    fun updateInfoView()
}
