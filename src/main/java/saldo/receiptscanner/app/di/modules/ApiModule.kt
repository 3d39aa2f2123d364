/*
 * Provides each app-wide Retrofit service as a singleton, all built by
 * AuthModule.createGatewayCloudService from the service interface class and an optional block that
 * adjusts the Retrofit builder. Most blocks only add the shared JSON converter. The sync service's
 * block also swaps in a client with an extra interceptor, and the support email service is built
 * with no block at all.
 */
package saldo.receiptscanner.app.di.modules

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import saldo.auth.api.controllers.SupportEmailController
import saldo.auth.modules.AuthModule
import saldo.auth.sso.OkHttpClientFactory
import saldo.receiptscanner.app.data.network.api.AccountService
import saldo.receiptscanner.app.data.network.api.cloud.SyncController
import saldo.receiptscanner.app.data.network.api.currencies.CurrenciesService
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadService
import saldo.receiptscanner.app.data.network.api.tags.TagsController
import saldo.receiptscanner.app.data.network.okhttp.interceptors.AddAccountingEntityInterceptorForSync

/**
 * The app's Retrofit services, each built on the auth library's gateway client (its base URL,
 * tokens and session refresh). The app's own bodies are kotlinx-serializable, so their services
 * read and write JSON with [json].
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * Unknown keys in responses are skipped instead of failing decoding, so extra server fields do
     * not break parsing; this one instance backs every converter made by withJson.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Adds a kotlinx.serialization converter for application/json bodies and returns the same
     * builder, so calls can be chained after it, as client() is for sync.
     */
    private fun Retrofit.Builder.withJson() =
        addConverterFactory(json.asConverterFactory("application/json".toMediaType()))

    @Singleton
    @Provides
    fun provideCloudService(authModule: AuthModule): SyncController =
        authModule.createGatewayCloudService(SyncController::class.java) {
            // newBuilder starts from the shared client's settings and build makes a separate
            // client, so the added interceptor applies to sync requests only and the shared client
            // stays unchanged.
            it.withJson().client(
                OkHttpClientFactory.getHttpClient().newBuilder()
                    .addInterceptor(AddAccountingEntityInterceptorForSync())
                    .build()
            )
        }

    @Singleton
    @Provides
    fun provideTagsController(authModule: AuthModule): TagsController =
        authModule.createGatewayCloudService(TagsController::class.java) { it.withJson() }

    @Singleton
    @Provides
    fun provideCurrenciesService(authModule: AuthModule): CurrenciesService =
        authModule.createGatewayCloudService(CurrenciesService::class.java) { it.withJson() }

    @Singleton
    @Provides
    fun provideFileUploadService(authModule: AuthModule): FileUploadService =
        authModule.createGatewayCloudService(FileUploadService::class.java) { it.withJson() }

    @Singleton
    @Provides
    fun provideSupportEmailController(authModule: AuthModule): SupportEmailController =
        authModule.createGatewayCloudService(SupportEmailController::class.java)

    @Singleton
    @Provides
    fun provideAccountService(authModule: AuthModule): AccountService =
        authModule.createGatewayCloudService(AccountService::class.java) { it.withJson() }
}
