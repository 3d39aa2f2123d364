/*
 * Immutable value holder wrapping a single accounting entity id, compared by value.
 */
package saldo.auth.sso.entities.ably

@Deprecated("Use SaldoCommon")
data class AuthRequest(
    val accountingEntityId: Long
)
