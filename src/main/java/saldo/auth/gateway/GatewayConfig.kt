/*
 * Builds the gateway base URL, either from the server override or from https plus the host picked
 * for the active environment. It also groups the version-and-module path prefixes used under that
 * URL, for example Accountings gives v6/accounting-entities.
 */
package saldo.auth.gateway

import android.net.Uri
import saldo.auth.AuthModuleCore

@Deprecated("Use SaldoCommon")
object GatewayConfig {
    private const val URL_SCHEME = "https"

    private val AUTHORITY: String
        get() {
            // There is no else branch because the when covers every Environment subclass, so
            // adding a subclass fails to compile until a host is given here.
            return when (AuthModuleCore.environment) {
                Environment.Debug -> "d-api.company.example"
                Environment.Staging -> "s-api.company.example"
                Environment.Release -> "api.company.example"
            }
        }

    /**
     * This is evaluated once per process on first access, and AUTHORITY is read only at that
     * moment.
     */
    val gatewayUrl by lazy {
        Environment.serverOverride() ?: Uri.Builder()
            .scheme(URL_SCHEME)
            .authority(AUTHORITY)
            // Empty segment yields a trailing slash
            .appendPath("")
            .build()
            .toString()
    }

    object Accountings {
        private const val API_VERSION = "v6"
        private const val MODULE_PATH = "accounting-entities"
        const val BASE_PATH = "$API_VERSION/$MODULE_PATH"
    }

    object SupportEmail {
        private const val API_VERSION = "v1"
        private const val MODULE_PATH = "support-email"
        const val BASE_PATH = "$API_VERSION/$MODULE_PATH"
    }

    object Ably {
        private const val API_VERSION = "v1"
        private const val MODULE_PATH = "ably"
        const val BASE_PATH = "$API_VERSION/$MODULE_PATH"
    }
}
