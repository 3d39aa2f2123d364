/*
 * Six session kinds; AuthState treats only EXPIRED and LOCAL as needing authentication.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
enum class AuthSession {
    EXPIRED,
    LOCAL,
    GOOGLE,
    APPLE,
    FACEBOOK,
    EMAIL
}
