/*
 * Contract for a fragment notified when the deduct-it action comes back from a paywall result.
 */
package saldo.receiptscanner.app.ui.callbacks

interface PaywallActionCallback {

    companion object {
        const val KEY = "PaywallActionCallback.KEY"
        const val KEY_DEDUCT_IT = "PaywallActionCallback.KEY_DEDUCT_IT"
    }

    fun deductItClicked()
}
