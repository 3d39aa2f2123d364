/*
 * Serializable Stripe integration status whose four fields have no defaults, so decoding needs
 * every key present.
 */
package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
data class SSOStripeIntegration(
    val isActive: Boolean,
    val onBoardingCompleted: Boolean,
    val paymentsEnabled: Boolean,
    val stripeAccount: String
)
