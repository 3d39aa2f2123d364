/*
 * One pricing phase of an offer, pairing a price and billing period with a cycle count.
 */
package saldo.auth.entities.billing

@Deprecated("Use SaldoCommon")
data class ProductOfferPhase(
    val price: BillingPrice, val period: BillingPeriod, val cycleCount: Int
)
