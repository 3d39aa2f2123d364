/*
 * These are events a billing screen observes: the store connection result, a prepared billing flow
 * to launch, and purchase success or error.
 */
package saldo.receiptscanner.app.ui.base.billing

import com.android.billingclient.api.BillingFlowParams

sealed class BillingEvent {
    class BillingConnectionResult(val isConnected: Boolean) : BillingEvent()
    class LaunchBillingFlow(val params: BillingFlowParams) : BillingEvent()
    object PurchaseSuccess : BillingEvent()
    object PurchaseError : BillingEvent()
}
