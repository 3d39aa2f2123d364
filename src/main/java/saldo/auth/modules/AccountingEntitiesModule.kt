/*
 * Exposes accounting entity operations through one shared instance, passing every call straight to
 * a data source taken from AccountingsDataSourceFactory. Reads, creation, updates and invite
 * handling all return Rx Single or Observable streams produced by that source, so their threading,
 * caching and errors follow its behaviour. The two current-entity methods narrow the source's
 * stream types with unchecked casts.
 */
package saldo.auth.modules

import io.reactivex.Observable
import io.reactivex.Single
import saldo.auth.data.datasources.AccountingsDataSource
import saldo.auth.sso.AccountingsDataSourceFactory
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.AccountingEntityCandidate
import saldo.auth.sso.entities.accountings.req.AcceptInviteToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.InvitesToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.PatchAccountingEntityPermissionRequest
import saldo.auth.sso.entities.accountings.req.UpdateAccountingEntityRequest

@Deprecated("Use SaldoCommon")
class AccountingEntitiesModule private constructor() {
    /**
     * The source is resolved on first use rather than at construction, so the factory is consulted
     * only once a member that needs it is called.
     */
    private val accountingsDataSource: AccountingsDataSource by lazy {
        AccountingsDataSourceFactory.accountingsDataSource
    }

    /**
     * Reads through to the data source on each access; nothing is cached here.
     */
    val selectedAccountingEntityId: Long
        get() = accountingsDataSource.selectedAccountingEntityId

    fun loadAccountingEntityById(id: Long): Single<AccountingEntity> {
        return accountingsDataSource.loadAccountingEntityById(id)
    }

    fun loadAccountingEntities(): Single<List<AccountingEntity>> {
        return accountingsDataSource.loadAccountingEntities()
    }


    fun currentAccountingEntitySingle(): Single<AccountingEntity> {
        // Rx carries no nulls: with no selected entity the Single fails instead.
        @Suppress("UNCHECKED_CAST")
        return accountingsDataSource.currentAccountingEntitySingle() as Single<AccountingEntity>
    }

    /**
     * As in currentAccountingEntitySingle, the cast only retypes the stream: generics are erased,
     * so emitted values are not checked at runtime.
     */
    fun currentAccountingEntity(): Observable<AccountingEntity> {
        @Suppress("UNCHECKED_CAST")
        return accountingsDataSource.currentAccountingEntity() as Observable<AccountingEntity>
    }

    /**
     * Yields a Boolean from the source rather than the entity, unlike the other mutating calls
     * here.
     */
    fun applyAccountingEntity(accountingEntity: AccountingEntity): Single<Boolean> {
        return accountingsDataSource.applyAccountingEntity(accountingEntity)
    }

    fun getAccountingEntities(): Observable<List<AccountingEntity>> {
        return accountingsDataSource.getAccountingEntities()
    }

    fun getAccountingEntitiesCount(): Single<Int> {
        return accountingsDataSource.getAccountingEntitiesCount()
    }

    fun updateAccountingEntity(
        id: Long,
        req: UpdateAccountingEntityRequest
    ): Single<AccountingEntity> {
        return accountingsDataSource.updateAccountingEntity(id, req)
    }

    fun createAccountingEntity(candidate: AccountingEntityCandidate): Single<AccountingEntity> {
        return accountingsDataSource.createAccountingEntity(candidate)
    }

    fun sendInvite(
        accountingEntityId: Long,
        req: InvitesToAccountingEntityRequest
    ): Single<AccountingEntity> {
        return accountingsDataSource.sendInvite(accountingEntityId, req)
    }

    fun acceptInvite(req: AcceptInviteToAccountingEntityRequest): Single<AccountingEntity> {
        return accountingsDataSource.acceptInvite(req)
    }

    fun updateInviteRole(
        permissionId: Long,
        req: PatchAccountingEntityPermissionRequest
    ): Single<AccountingEntity> {
        return accountingsDataSource.updateInviteRole(permissionId, req)
    }

    fun revokeInviteRole(permissionId: Long): Single<AccountingEntity> {
        return accountingsDataSource.revokeInviteRole(permissionId)
    }

    companion object {
        /**
         * Created eagerly when the companion initialises, and the private constructor makes this
         * the only instance.
         */
        val instance = AccountingEntitiesModule()
    }
}
