/*
 * Uploads the stored analytics client configs to the SSO API once a non-local session exists, and
 * reports the outcome as a Single<Boolean>. The session check runs first, then the
 * AuthModuleCore.analyticsConfigs Single is chained into the API request.
 */
package saldo.auth.usecases.sso

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import saldo.auth.AuthModuleCore
import saldo.auth.entities.AuthSession
import saldo.auth.entities.analytics.AnalyticsClientConfig
import saldo.auth.modules.AuthModule
import saldo.auth.sso.ApiSsoService
import saldo.auth.sso.SsoServicesFactory

internal object SendAnalyticsConfig {

    /**
     * Resolved on first use, which happens only when there are configs to send.
     */
    private val apiSsoService: ApiSsoService by lazy {
        SsoServicesFactory.apiSsoService
    }

    operator fun invoke(): Single<Boolean> {
        // A null auth state counts as LOCAL, so it takes the unauthorized skip path.
        val session = AuthModule.instance.authState?.authSession ?: AuthSession.LOCAL
        if (session != AuthSession.LOCAL) {
            return AuthModuleCore.analyticsConfigs
                .flatMap { analyticsConfigs ->
                    AuthModuleCore.logInfo("SendAnalyticsConfig. Found configs: ${analyticsConfigs.joinToString()}")
                    if (analyticsConfigs.isEmpty()) {
                        AuthModuleCore.logInfo("SendAnalyticsConfig. No any configs. Skip")
                        // An empty list means nothing to send and emits true, not false.
                        Single.just(true)
                    } else {
                        val config = AnalyticsClientConfig(analyticsConfigs)
                        apiSsoService.setAnalyticsClientConfig(config)
                            .subscribeOn(Schedulers.io())
                            .map { result ->
                                result.isSuccessful.also {
                                    AuthModuleCore.logInfo("SendAnalyticsConfig. Send configs: $it")
                                }
                            }
                            .onErrorReturn { err ->
                                AuthModuleCore.logError(err, "SendAnalyticsConfig. Send configs: false")
                                // Only errors from the request become false; an error from
                                // analyticsConfigs itself still reaches the subscriber.
                                false
                            }
                    }
                }
        } else {
            AuthModuleCore.logInfo("SendAnalyticsConfig. User not authorized. Skip")
            return Single.just(true)
        }
    }

}
