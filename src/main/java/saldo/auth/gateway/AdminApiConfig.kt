/*
 * Builds the admin API base URL from the host for the current environment, or from the server
 * override when one is set. It also holds the path prefixes that calls append to that URL.
 */
package saldo.auth.gateway

import android.net.Uri
import saldo.auth.AuthModuleCore

@Deprecated("Will move to gateway")
object AdminApiConfig {
    private const val URL_SCHEME = "https"

    private val AUTHORITY: String
        get() {
            return when (AuthModuleCore.environment) {
                Environment.Debug -> "d-admin-api.company.example"
                Environment.Staging -> "s-admin-api.company.example"
                Environment.Release -> "admin-api.company.example"
            }
        }

    /**
     * The value is computed once on first read, so a later change to the environment or the
     * override has no effect on it.
     */
    val adminApiUrl by lazy {
        Environment.serverOverride() ?: Uri.Builder()
            .scheme(URL_SCHEME)
            .authority(AUTHORITY)
            // Empty segment yields a trailing slash
            .appendPath("")
            .build()
            .toString()
    }

    object SsoUser {
        private const val API_VERSION = "v1"
        private const val MODULE_PATH = "admin-api"
        const val BASE_PATH = "$MODULE_PATH/$API_VERSION"
    }

    object FcmToken {
        private const val API_VERSION = "v3"
        private const val MODULE_PATH = "fcm"
        /**
         * Here the version comes before the module, unlike SsoUser, giving v3/fcm.
         */
        const val BASE_PATH = "$API_VERSION/$MODULE_PATH"
    }
}
