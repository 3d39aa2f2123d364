package saldo.auth.api.controllers

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import saldo.auth.entities.api.req.SupportEmailRequest

/**
 * API controller for sending a support request email.
 */
@Deprecated("Use SaldoCommon")
interface SupportEmailController {
    /**
     * Only the HTTP status matters here, since the response body is Void.
     */
    @POST("v1/support-email")
    fun sendSupportEmail(@Body req: SupportEmailRequest): Single<Response<Void>>

}
