/*
 * Declares the one endpoint that posts an Android subscription request; Response<Void> carries no
 * parsed body, only status and headers.
 */
package saldo.auth.sso

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import saldo.auth.sso.entities.subscription.SubscriptionRequest

@Deprecated("Use SaldoCommon")
interface SubscriptionsSsoService {

    @POST("v3/subscription/android")
    fun sendSubscription(@Body request: SubscriptionRequest): Single<Response<Void>>
}
