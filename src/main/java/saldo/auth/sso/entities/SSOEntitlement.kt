package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

/**
 * Serializable pair of an entitlement name and whether it is active.
 */
@Deprecated("Use SaldoCommon")
@Serializable
data class SSOEntitlement(
    val isActive: Boolean,
    val name: String
)
