package saldo.auth.gateway

/**
 * Sealed, so each when over environments stays exhaustive with no else branch.
 */
@Deprecated("Use SaldoCommon")
sealed class Environment {
    object Debug : Environment()
    object Release : Environment()
    object Staging : Environment()
}
