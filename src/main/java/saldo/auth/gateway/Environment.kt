package saldo.auth.gateway

/**
 * Sealed, so each when over environments stays exhaustive with no else branch.
 */
@Deprecated("Use SaldoCommon")
sealed class Environment {
    object Debug : Environment()
    object Release : Environment()
    object Staging : Environment()

    companion object {
        /**
         * The system property `saldo.server` (e.g. http://127.0.0.1:8080) points every server URL of the
         * module at one host, such as the stand-in server; unset, each environment's own hosts stay.
         */
        fun serverOverride(): String? =
            System.getProperty("saldo.server")?.trimEnd('/')?.let { "$it/" }
    }
}
