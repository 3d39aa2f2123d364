/*
 * Builds the subscription API base URL for the active environment, or takes the server override,
 * and holds the v3/subscription prefix appended to it.
 */
package saldo.auth.gateway

import android.net.Uri
import saldo.auth.AuthModuleCore

@Deprecated("Will move to gateway")
object SubscriptionApiConfig {
    private const val URL_SCHEME = "https"

    private val AUTHORITY: String
        get() {
            return when (AuthModuleCore.environment) {
                Environment.Debug -> "d-subscription-api.company.example"
                Environment.Staging -> "s-subscription-api.company.example"
                Environment.Release -> "subscription-api.company.example"
            }
        }

    /**
     * Because this is lazy, whichever environment is in effect at the first read fixes the value
     * for the rest of the process.
     */
    val subscriptionApiUrl by lazy {
        Environment.serverOverride() ?: Uri.Builder()
            .scheme(URL_SCHEME)
            .authority(AUTHORITY)
            // Empty segment yields a trailing slash
            .appendPath("")
            .build()
            .toString()
    }

    object Subscription {
        private const val API_VERSION = "v3"
        private const val MODULE_PATH = "subscription"
        const val BASE_PATH = "$API_VERSION/$MODULE_PATH"
    }
}
