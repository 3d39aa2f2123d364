/*
 * Serializable subscription flag; a missing active key decodes as inactive (false).
 */
package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
data class SSOSubscription(
    val active: Boolean = false
)
