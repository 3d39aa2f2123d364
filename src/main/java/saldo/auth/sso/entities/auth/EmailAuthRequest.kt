package saldo.auth.sso.entities.auth

/**
 * Asks the admin API to send a confirmation code to this e-mail.
 */
@Deprecated("Use SaldoCommon")
public data class EmailAuthRequest(
    public val email: String,
)
