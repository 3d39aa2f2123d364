/*
 * Gives callers reactive access to accounting entities and their invites by handing each call to
 * the Retrofit controller and passing the result through the inherited wrap(). Calls whose
 * endpoint has a typed body come back as a Single of that type. The body-less invite calls become
 * Completables, so callers see only completion or an error.
 */
package saldo.auth.sso.api.accountings

import io.reactivex.Completable
import io.reactivex.Single
import saldo.auth.sso.api.SaldoApi
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.req.AcceptInviteToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.CreateAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.InvitesToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.PatchAccountingEntityPermissionRequest
import saldo.auth.sso.entities.accountings.req.UpdateAccountingEntityRequest

class AccountingsApi(
    private val controller: AccountingsController
) : SaldoApi() {

    fun getAccountingEntities(): Single<List<AccountingEntity>> {
        return controller.getAccountingEntities().wrap()
    }

    /**
     * The id goes into the URL path as given; nothing here checks that it exists or is positive.
     */
    fun getAccountingEntityById(id: Long): Single<AccountingEntity> {
        return controller.getAccountingEntityById(id).wrap()
    }

    fun updateAccountingEntity(id: Long, req: UpdateAccountingEntityRequest): Single<AccountingEntity> {
        return controller.updateAccountingEntity(id, req).wrap()
    }

    fun createAccountingEntity(req: CreateAccountingEntityRequest): Single<AccountingEntity> {
        return controller.createAccountingEntity(req).wrap()
    }

    /**
     * Invites go to the entity named by accountingEntityId. The endpoint returns no body, so
     * wrap() turns the Void response into a Completable.
     */
    fun sendInvite(accountingEntityId: Long, req: InvitesToAccountingEntityRequest): Completable {
        return controller.sendInvite(accountingEntityId, req).wrap()
    }

    fun acceptInvite(req: AcceptInviteToAccountingEntityRequest): Single<AccountingEntity> {
        return controller.acceptInvite(req).wrap()
    }

    /**
     * Here permissionId names an invite in the URL path, not an accounting entity, and the
     * controller sends it as a PATCH.
     */
    fun updateInviteRole(permissionId: Long, req: PatchAccountingEntityPermissionRequest): Completable {
        return controller.updateInviteRole(permissionId, req).wrap()
    }

    /**
     * This uses the same invite path as updateInviteRole, but with DELETE and no request body.
     */
    fun revokeInviteRole(permissionId: Long): Completable {
        return controller.revokeInviteRole(permissionId).wrap()
    }

}
