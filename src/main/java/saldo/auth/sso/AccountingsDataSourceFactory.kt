/*
 * Builds one lazily created AccountingsDataSource that pairs the accountings DAO from
 * StorageFactory's database with a Retrofit-backed AccountingsApi. That API uses the gateway base
 * URL, the shared default client from OkHttpClientFactory, Gson from AuthModuleCore and RxJava2
 * call adapters.
 */
package saldo.auth.sso

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import saldo.auth.AuthModuleCore
import saldo.auth.data.StorageFactory
import saldo.auth.data.datasources.AccountingsDataSource
import saldo.auth.gateway.GatewayConfig
import saldo.auth.sso.api.accountings.AccountingsApi
import saldo.auth.sso.api.accountings.AccountingsController

internal object AccountingsDataSourceFactory {
    /**
     * Created on first access, so StorageFactory.database and GatewayConfig.gatewayUrl must be
     * ready by then; later reads reuse the same instance.
     */
    val accountingsDataSource: AccountingsDataSource by lazy {
        AccountingsDataSource(
            StorageFactory.database.accountingsDao(),
            createAccountingsApi()
        )
    }

    private fun createAccountingsApi(): AccountingsApi {

        val retrofit = Retrofit.Builder()
            .baseUrl(GatewayConfig.gatewayUrl)
            .client(
                OkHttpClientFactory.getHttpClient()
            )
            .addConverterFactory(GsonConverterFactory.create(AuthModuleCore.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AccountingsController::class.java)
        return AccountingsApi(retrofit)
    }
}
