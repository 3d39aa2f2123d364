/*
 * Sealed set of paywall events: cases with no payload are singleton objects, and a `when` over
 * Event can be exhaustive without an else branch.
 */
package saldo.receiptscanner.app.ui.paywall

import saldo.auth.entities.billing.PurchaseProduct

sealed class Event {
    object Close : Event()
    object OpenSupportChat : Event()
    object BillingUnavailable : Event()
    class LaunchBillingFlow(val product: PurchaseProduct, val offerToken: String) : Event()
    /**
     * The message may be null.
     */
    class ShowErrorMessage(val text: String?) : Event()
    object RestoredSubscriptionDialog : Event()
    object NotRestoredSubscriptionDialog : Event()
    object SubscriptionBought: Event()
    object OpenSignIn : Event()
    object OpenMain : Event()
}
