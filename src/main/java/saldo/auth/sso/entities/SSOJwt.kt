package saldo.auth.sso.entities

import kotlinx.serialization.Serializable

/**
 * Token pair of an SSO session: the access token goes in the Authorization header, the refresh token to
 * admin-api/v1/user/auth/refresh-token.
 */
@Deprecated("Use SaldoCommon")
@Serializable
data class SSOJwt(
    val accessToken: String,
    val refreshToken: String,
)
