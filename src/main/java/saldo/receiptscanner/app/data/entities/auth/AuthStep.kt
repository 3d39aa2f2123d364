/*
 * Steps of an authentication flow: in progress, finished carrying an account state, or failed with
 * a throwable.
 */
package saldo.receiptscanner.app.data.entities.auth

sealed class AuthStep() {
    class Finish(val appAuthState: AccountState) : AuthStep()
    object AuthProcess : AuthStep()
    class Error(val reason: Throwable) : AuthStep()
}
