/*
 * Data holder for a subscription purchase: the device, the purchase ID and receipt, the price and
 * currency, and the source app.
 */
package saldo.auth.sso.entities.subscription

@Deprecated(message = "Use SaldoCommon")
data class SubscriptionRequest(
  val deviceId: String,
  val googlePlayId: String,
  val receipt: String,
  val price: Double,
  val currency: String,
  val appSource: String
)
