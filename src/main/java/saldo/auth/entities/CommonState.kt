/*
 * Pairs auth and purchase state, each of which may independently be null.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
data class CommonState(
    val authState: AuthState?,
    val purchaseState: PurchaseState?
)
