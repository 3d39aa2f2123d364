/*
 * Declares the Retrofit endpoints for account registration, migration, profile reads and the
 * account entity profile. Most return RxJava Singles of raw Responses, so callers check the status
 * themselves; migration is a suspend call instead.
 */
package saldo.receiptscanner.app.data.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import saldo.receiptscanner.app.data.entities.Profile
import saldo.receiptscanner.app.data.entities.auth.RegisterSource
import saldo.receiptscanner.app.data.network.entities.AccountEntityProfile

interface AccountService {

    /**
     * Only registration sends the fixed platform header.
     */
    @Headers("platform: Android")
    @POST("v2/account/register")
    fun registerAccount(@Body source: RegisterSource): Single<Response<Profile>>

    @POST("v2/account/migrate")
    suspend fun migrateAccount(): Response<Void>

    @GET("v2/account/profile")
    fun getAccount(): Single<Response<Profile>>

    @POST("v4/account-entity-profile")
    fun postAccountEntityProfile(@Body accountEntityProfile: AccountEntityProfile): Single<Response<Void>>

    @GET("v4/account-entity-profile")
    fun getAccountEntityProfile(): Single<Response<AccountEntityProfile>>
}
