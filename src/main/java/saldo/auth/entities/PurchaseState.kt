/*
 * Closed set of three singleton purchase states, so a when over them can be exhaustive.
 */
package saldo.auth.entities

@Deprecated("Use SaldoCommon")
sealed class PurchaseState {
    object Free : PurchaseState()
    object OnDevice : PurchaseState()
    object Cloud : PurchaseState()
}
