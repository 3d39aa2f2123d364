/*
 * Holds the mutable system settings filled by the system block. Environment, analytics configs and
 * the OkHttp builder change have defaults, while the handlers and activity class start null, and
 * init rejects a missing activity class.
 */
package saldo.auth

import io.reactivex.Single
import okhttp3.OkHttpClient
import org.json.JSONObject
import saldo.auth.gateway.Environment
import saldo.auth.sso.entities.SSOUser

class AuthModuleSystem {
    var errorHandler: ((Throwable) -> Unit)? = null
    var mainActivityClass: Class<*>? = null
    var ssoUserHandler: ((SSOUser?) -> Unit)? = null
    var environment: Environment = Environment.Release
    var analyticsConfigs: Single<List<JSONObject>> = Single.just(emptyList())
    var okHttpConfig: OkHttpClient.Builder.() -> Unit = {}
}
