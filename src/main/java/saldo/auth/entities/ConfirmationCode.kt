/*
 * Records the email a confirmation code is for and whether its request was sent.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
data class ConfirmationCode(
    val email: String,
    val requestSent: Boolean
)
