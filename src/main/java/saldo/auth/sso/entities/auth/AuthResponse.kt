package saldo.auth.sso.entities.auth

import saldo.auth.sso.entities.SSOJwt
import saldo.auth.sso.entities.SSOUser

/**
 * Ответ на любой запрос с авторизацией.
 */
@Deprecated("Use SaldoCommon")
data class AuthResponse(
    val jwt: SSOJwt,
    val user: SSOUser,
)
