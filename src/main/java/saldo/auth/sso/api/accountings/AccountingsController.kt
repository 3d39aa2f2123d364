/*
 * Declares the Retrofit endpoints for accounting entities and the invites to them. Every path has
 * the v6 prefix and no leading slash, so each one resolves against the client's base URL. Each
 * method returns a Single of the raw Retrofit Response and leaves status and body handling to the
 * caller. Endpoints typed Response<Void> carry no response body.
 */
package saldo.auth.sso.api.accountings

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.req.AcceptInviteToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.CreateAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.InvitesToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.PatchAccountingEntityPermissionRequest
import saldo.auth.sso.entities.accountings.req.UpdateAccountingEntityRequest

interface AccountingsController {

    @GET("v6/accounting-entities")
    fun getAccountingEntities(): Single<Response<List<AccountingEntity>>>

    @GET("v6/accounting-entities/{id}")
    fun getAccountingEntityById(@Path("id") id: Long): Single<Response<AccountingEntity>>

    /**
     * PUT targets the same {id} path as the single-entity GET and returns the resulting
     * AccountingEntity.
     */
    @PUT("v6/accounting-entities/{id}")
    fun updateAccountingEntity(@Path("id") id: Long, @Body req: UpdateAccountingEntityRequest): Single<Response<AccountingEntity>>

    @POST("v6/accounting-entities")
    fun createAccountingEntity(@Body req: CreateAccountingEntityRequest): Single<Response<AccountingEntity>>

    @POST("v6/accounting-entities/{id}/invites")
    fun sendInvite(@Path("id") accountingEntityId: Long, @Body req: InvitesToAccountingEntityRequest): Single<Response<Void>>

    /**
     * Accepting an invite puts no entity id in the path. Only the request body carries the
     * details, and the response is an AccountingEntity.
     */
    @POST("v6/accounting-entities/accept-invite")
    fun acceptInvite(@Body req: AcceptInviteToAccountingEntityRequest): Single<Response<AccountingEntity>>

    /**
     * The {id} segment here is a permission id, found under invites rather than under an entity's
     * own path.
     */
    @PATCH("v6/accounting-entities/invites/{id}")
    fun updateInviteRole(@Path("id") permissionId: Long, @Body req: PatchAccountingEntityPermissionRequest): Single<Response<Void>>

    @DELETE("v6/accounting-entities/invites/{id}")
    fun revokeInviteRole(@Path("id") permissionId: Long): Single<Response<Void>>

}
