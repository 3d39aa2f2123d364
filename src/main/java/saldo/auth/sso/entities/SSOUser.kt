package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

/**
 * The signed-in account as the admin API returns it (auth responses and GET admin-api/v1/user); stored as
 * JSON under "sso_user". Entitlement names are matched against the app's entitlements for PurchaseState.
 */
@Deprecated("Use SaldoCommon")
@Serializable
data class SSOUser(
    val id: Long,
    val email: String? = null,
    val name: String? = null,
    val customerId: Long? = null,
    val customerUid: String = "",
    val customer: Customer? = null,
    val entitlements: List<SSOEntitlement> = emptyList(),
    val sessions: List<SSOSession> = emptyList(),
    val subscription: SSOSubscription? = null,
    val stripeIntegration: SSOStripeIntegration? = null,
    /** When the account was registered (epoch ms), where the server tells it. */
    val createdAt: Long? = null,
)
