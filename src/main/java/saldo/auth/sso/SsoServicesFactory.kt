/*
 * Creates the Retrofit services for the SSO admin API, the subscription API and Ably, each on its
 * own base URL but all sharing the default client from OkHttpClientFactory, Gson from
 * AuthModuleCore and RxJava2 call adapters. Each is built lazily on first access and then reused,
 * so the URL configs and OkHttpClientFactory setup must be ready before then.
 */
package saldo.auth.sso

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import saldo.auth.AuthModuleCore
import saldo.auth.gateway.AdminApiConfig
import saldo.auth.gateway.GatewayConfig
import saldo.auth.gateway.SubscriptionApiConfig
import saldo.auth.sso.api.ably.AblyApi
import saldo.auth.sso.api.ably.AblyController

@Deprecated("Use SaldoCommon")
object SsoServicesFactory {
    val apiSsoService: ApiSsoService by lazy {
        createApiSsoService()
    }

    val subscriptionsSsoService: SubscriptionsSsoService by lazy {
        createSubscriptionsSsoService()
    }

    internal val ablyApi: AblyApi by lazy {
        createAblyApi()
    }

    /**
     * Ably calls go to the gateway URL and are wrapped in AblyApi, while the two SSO services are
     * returned as the bare Retrofit interfaces.
     */
    private fun createAblyApi(): AblyApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(GatewayConfig.gatewayUrl)
            .client(
                OkHttpClientFactory.getHttpClient()
            )
            .addConverterFactory(GsonConverterFactory.create(AuthModuleCore.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AblyController::class.java)
        return AblyApi(retrofit)
    }

    private fun createApiSsoService(): ApiSsoService {
        val retrofit = Retrofit.Builder()
            .baseUrl(AdminApiConfig.adminApiUrl)
            .client(
                OkHttpClientFactory.getHttpClient()
            )
            .addConverterFactory(GsonConverterFactory.create(AuthModuleCore.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiSsoService::class.java)
        return retrofit
    }

    private fun createSubscriptionsSsoService(): SubscriptionsSsoService {
        // The v3/subscription path resolves against SubscriptionApiConfig's URL, not the admin
        // API's.
        val retrofit = Retrofit.Builder()
            .baseUrl(SubscriptionApiConfig.subscriptionApiUrl)
            .client(
                OkHttpClientFactory.getHttpClient()
            )
            .addConverterFactory(GsonConverterFactory.create(AuthModuleCore.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SubscriptionsSsoService::class.java)
        return retrofit
    }
}
