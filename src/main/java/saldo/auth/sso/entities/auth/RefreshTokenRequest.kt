package saldo.auth.sso.entities.auth

/**
 * Trades a refresh token for a new token pair.
 */
@Deprecated("Use SaldoCommon")
public data class RefreshTokenRequest(
    public val refreshToken: String,
)
