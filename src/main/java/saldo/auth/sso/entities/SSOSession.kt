/*
 * Serializable session holding optional platform and device strings, each defaulting to null.
 */
package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

@Deprecated("Use SaldoCommon")
@Serializable
data class SSOSession(
    val platform: String? = null,
    val device: String? = null,
)
