/*
 * Deprecated holder for an account's email, which may be null.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
data class Account(val email: String?)
