/*
 * Groups session kind, account and an optional confirmation code; needAuth is derived from
 * authSession alone and is true only for LOCAL or EXPIRED.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
data class AuthState(
    val authSession: AuthSession,
    val account: Account,
    val confirmationCode: ConfirmationCode?
) {

    val needAuth
        get() = authSession == AuthSession.LOCAL || authSession == AuthSession.EXPIRED
}
