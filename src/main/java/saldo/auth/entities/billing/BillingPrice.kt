/*
 * Holds one price as display text, a Long micros amount and currency code.
 */
package saldo.auth.entities.billing

@Deprecated("Use SaldoCommon")
data class BillingPrice(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
)
