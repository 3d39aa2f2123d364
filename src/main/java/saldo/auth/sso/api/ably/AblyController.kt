/*
 * Retrofit declaration that posts an AuthRequest body to v1/ably/auth and returns Ably token
 * details.
 */
package saldo.auth.sso.api.ably

import io.ably.lib.rest.Auth
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import saldo.auth.sso.entities.ably.AuthRequest

interface AblyController {

    @POST("v1/ably/auth")
    fun auth(@Body req: AuthRequest): Single<Response<Auth.TokenDetails>>

}
