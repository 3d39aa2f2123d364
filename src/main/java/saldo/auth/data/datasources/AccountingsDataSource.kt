/*
 * Keeps a local store of accounting entities, reached through AccountingsDao, in step with the
 * remote AccountingsApi, and remembers which entity is selected. Writes go to the API first; the
 * result is saved locally, and then fillCurrentAccountingEntity makes sure something is selected.
 * Reads come from the DAO and are limited to the TmpSource of the running app. The selected id is
 * kept in SharedPreferences, where -1 means no selection. It is read on every lookup, so callers
 * always see the latest value.
 */
package saldo.auth.data.datasources

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.Single
import saldo.auth.AuthModuleCore
import saldo.auth.data.db.AccountingsDao
import saldo.auth.data.db.entities.accountings.LocalAccountingEntity
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityPermission
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityWithPerms
import saldo.auth.sso.api.accountings.AccountingsApi
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.AccountingEntityCandidate
import saldo.auth.sso.entities.accountings.AccountingEntityPermission
import saldo.auth.sso.entities.accountings.TmpSource
import saldo.auth.sso.entities.accountings.req.AcceptInviteToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.CreateAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.InvitesToAccountingEntityRequest
import saldo.auth.sso.entities.accountings.req.PatchAccountingEntityPermissionRequest
import saldo.auth.sso.entities.accountings.req.UpdateAccountingEntityRequest
import timber.log.Timber

/**
 * Takes both the DAO and the API, and keeps no cache of its own beyond the selected id in
 * preferences.
 */
internal class AccountingsDataSource(
    private val accountingsDao: AccountingsDao,
    private val accountingsApi: AccountingsApi
) {


    /**
     * Maps AuthModuleCore.appSource to a TmpSource once, on first read. Any other value throws at
     * that read, so every method that touches it fails.
     */
    private val currentTmpSource: TmpSource by lazy {
        when (AuthModuleCore.appSource) {
            "FINANCE_APP" -> TmpSource.SF
            "RECEIPT_SCANNER" -> TmpSource.RS
            "INVOICE_MAKER_2" -> TmpSource.IM
            "MILEAGE_TRACKER" -> TmpSource.MT
            else -> throw RuntimeException("Unknown appSource ${AuthModuleCore.appSource}")
        }
    }

    /**
     * Opened lazily, so AuthModuleCore.appContext has to be set before the selection is first read
     * or written.
     */
    private val prefs: SharedPreferences by lazy {
        AuthModuleCore.appContext.getSharedPreferences("saldo_ae", Context.MODE_PRIVATE)
    }

    /**
     * A value of -1 means nothing is selected. The setter uses commit, which writes synchronously,
     * so a read straight after a set sees the new id. The trailing let {} throws away commit's
     * Boolean.
     */
    var selectedAccountingEntityId: Long
        get() = prefs.getLong("current", -1)
        internal set(id) = prefs.edit().apply {
            putLong("current", id)
        }.commit().let {}

    /**
     * Fetches one entity from the API and saves it locally with its permissions. It then fills the
     * selection if it is empty and emits the fetched entity, not the fill result.
     */
    fun loadAccountingEntityById(id: Long): Single<AccountingEntity> {
        return accountingsApi.getAccountingEntityById(id).flatMap { accountingEntity ->
            Single.fromCallable {
                accountingsDao.saveEntity(accountingEntity.toLocalAccountingEntity())
            }.flatMap {
                fillCurrentAccountingEntity().map { accountingEntity }
            }
        }
    }

    fun loadAccountingEntities(): Single<List<AccountingEntity>> {
        Timber.i("loadAccountingEntities")
        // Reads the local cache first so the entities to delete can be worked out after the remote
        // list arrives.
        return accountingsDao
            .getAllOnce(currentTmpSource)
            .map {
                it.map { localAccountingEntity -> localAccountingEntity.toAccountingEntity() }
            }
            .flatMap { localEntities ->
                accountingsApi
                    .getAccountingEntities()
                    .map { entities -> entities.filter { it.tmpSource == currentTmpSource } }
                    .map { Pair(localEntities, it) }
            }
            .flatMap { entitiesPair: Pair<List<AccountingEntity>, List<AccountingEntity>> ->
                val localEntities = entitiesPair.first
                val loadedEntities = entitiesPair.second

                // Keeps the local entities whose id is missing from the remote list. For example,
                // local ids [1,2,3] against remote ids [2,3,4] give [1].
                val entitiesForRemove =
                    localEntities.filter { localAccountingEntity ->
                        loadedEntities.find { loadedAccountingEntity ->
                            localAccountingEntity.id == loadedAccountingEntity.id
                        } == null
                    }

                Timber.i("localEntities: ${localEntities.size}")
                Timber.i("loadedEntities: ${loadedEntities.size}")
                Timber.i("entitiesForRemove: ${entitiesForRemove.size}")

                // Clears a selection that is about to be deleted, so the fill step below can pick
                // a cached entity that still exists.
                if (entitiesForRemove.any { it.id == selectedAccountingEntityId }) {
                    selectedAccountingEntityId = -1
                }

                // Deletes first, then saves, then fills. The fill has to run after the save so
                // that the first cached entity it picks comes from the fresh data.
                Single.fromCallable {
                    accountingsDao.deleteEntities(entitiesForRemove.map { it.toLocalAccountingEntity() })
                }.flatMap {
                    Single.fromCallable {
                        accountingsDao.saveEntities(loadedEntities.map { it.toLocalAccountingEntity() })
                    }.flatMap {
                        fillCurrentAccountingEntity().map { loadedEntities }
                    }
                }
            }
            .onErrorResumeNext { e ->
                // Fall back to cached entities; fail only if there are none
                accountingsDao
                    .getAllOnce(currentTmpSource)
                    .map {
                        // Rethrows the original error only when the cache is empty. For example, a
                        // failed request with two cached entities logs the error and emits those
                        // two.
                        if (it.isEmpty()) throw e
                        Timber.w(e)
                        it.map { it.toAccountingEntity() }
                    }
            }
    }

    /**
     * Emits null when nothing is selected (-1) or when the selected id is not cached for this
     * app's source.
     */
    fun currentAccountingEntitySingle(): Single<AccountingEntity?> {
        return accountingsDao.getAllOnce(currentTmpSource).map {
            it.find { it.entity.id == selectedAccountingEntityId }
                ?.let { it.toAccountingEntity() }
        }
    }

    /**
     * Same lookup as a stream. The selected id is read again on each DAO emission, so each result
     * matches the selection at that moment.
     */
    fun currentAccountingEntity(): Observable<AccountingEntity?> {
        return accountingsDao.getAll(currentTmpSource).map {
            it.find { it.entity.id == selectedAccountingEntityId }
                ?.let { it.toAccountingEntity() }
        }
    }

    /**
     * Stores the id only when the Single is subscribed. It does not check that the entity is
     * cached.
     */
    fun applyAccountingEntity(accountingEntity: AccountingEntity): Single<Boolean> {
        return Single.fromCallable {
            selectedAccountingEntityId = accountingEntity.id
            true
        }
    }

    fun getAccountingEntities(): Observable<List<AccountingEntity>> {
        return accountingsDao.getAll(currentTmpSource).map {
            it.map { it.toAccountingEntity() }
        }
    }

    /**
     * Looks up by id alone, without filtering by TmpSource.
     */
    fun getAccountingEntityById(id: Long): Observable<AccountingEntity> {
        return accountingsDao.getById(id).map { it.toAccountingEntity() }
    }

    fun getAccountingEntitiesCount(): Single<Int> {
        return accountingsDao.getAllOnce(currentTmpSource).map { it.size }
    }

    /**
     * Saves the updated entity but leaves the selection as it is.
     */
    fun updateAccountingEntity(id: Long, req: UpdateAccountingEntityRequest): Single<AccountingEntity> {
        return accountingsApi.updateAccountingEntity(id, req).flatMap { updatedEntity ->
            Single.fromCallable {
                accountingsDao.saveEntity(updatedEntity.toLocalAccountingEntity())
            }.map { updatedEntity }
        }
    }

    /**
     * Creates the entity under the current app's source. If nothing was selected, the fill step
     * selects the first cached entity, which may not be the new one.
     */
    fun createAccountingEntity(candidate: AccountingEntityCandidate): Single<AccountingEntity> {
        Timber.i("createAccountingEntity")
        return accountingsApi
            .createAccountingEntity(
                CreateAccountingEntityRequest(
                    candidate.name,
                    candidate.primaryCurrency,
                    candidate.type,
                    currentTmpSource
                )
            )
            .flatMap { accountingEntity ->
                Single.fromCallable {
                    accountingsDao.saveEntity(accountingEntity.toLocalAccountingEntity())
                }.flatMap {
                    fillCurrentAccountingEntity().map { accountingEntity }
                }
            }
    }

    fun sendInvite(
        accountingEntityId: Long,
        req: InvitesToAccountingEntityRequest
    ): Single<AccountingEntity> {
        // After the invite is sent, reloads the whole list so the new permission is stored. first
        // errors the Single if the id is not among the entities emitted, including the cached
        // fallback.
        return accountingsApi
            .sendInvite(accountingEntityId, req)
            .andThen(loadAccountingEntities())
            .map { it.first { it.id == accountingEntityId } }
    }

    fun acceptInvite(req: AcceptInviteToAccountingEntityRequest): Single<AccountingEntity> {
        // Reloads the accepted entity by id so it and its permissions end up in the local cache.
        return accountingsApi.acceptInvite(req)
            .flatMap { accountingEntity ->
                loadAccountingEntityById(accountingEntity.id)
            }
    }

    fun updateInviteRole(
        permissionId: Long,
        req: PatchAccountingEntityPermissionRequest
    ): Single<AccountingEntity> {
        // After the API call, finds the owning entity through the locally cached permission. This
        // lookup needs that permission to be cached, and it is then used to reload the entity.
        return accountingsApi
            .updateInviteRole(permissionId, req)
            .andThen(accountingsDao.getAccountingEntityIdByPermission(permissionId))
            .flatMap { entityId -> loadAccountingEntityById(entityId) }
    }

    /**
     * The lookup runs after the revoke but reads the local cache, which still holds the permission
     * until the reload replaces it.
     */
    fun revokeInviteRole(permissionId: Long): Single<AccountingEntity> {
        return accountingsApi
            .revokeInviteRole(permissionId)
            .andThen(accountingsDao.getAccountingEntityIdByPermission(permissionId))
            .flatMap { entityId -> loadAccountingEntityById(entityId) }
    }

    /**
     * Runs synchronously on the calling thread and also resets the selection to none.
     */
    fun clear() {
        accountingsDao.clear()
        selectedAccountingEntityId = -1
    }

    /**
     * If no accounting entity is selected, selects the first cached one.
     * Emits whether an accounting entity is selected afterwards.
     */
    private fun fillCurrentAccountingEntity(): Single<Boolean> {
        return if (selectedAccountingEntityId == -1L) {
            accountingsDao.getAllOnce(currentTmpSource).map {
                // Plain let rather than ?.let, so it runs on null too. An empty cache keeps -1 and
                // emits false; a cache of [7,9] selects 7 and emits true.
                it.firstOrNull()?.entity?.id.let {
                    val id = it ?: -1
                    selectedAccountingEntityId = id
                    id != -1L
                }
            }
        } else {
            // A selection that is already set is trusted without checking that it is still cached.
            Single.just(true)
        }
    }

    /**
     * Stores the entity's id on each permission so the local rows point back to their entity.
     */
    private fun AccountingEntity.toLocalAccountingEntity(): LocalAccountingEntityWithPerms {
        return LocalAccountingEntityWithPerms(
            LocalAccountingEntity(id, name, primaryCurrency, type, tmpSource),
            toLocalPermissions(permissions, id)
        )
    }

    /**
     * Rebuilds the API model from the local row; the argument order puts permissions before
     * tmpSource.
     */
    private fun LocalAccountingEntityWithPerms.toAccountingEntity(): AccountingEntity {
        return AccountingEntity(
            entity.id,
            entity.name,
            entity.primaryCurrency,
            entity.type,
            permissions.toPermissions(),
            entity.tmpSource
        )
    }

    /**
     * Copies every field and adds accountingEntityId as the link to the owning entity.
     */
    private fun toLocalPermissions(
        permissions: List<AccountingEntityPermission>,
        accountingEntityId: Long
    ) = permissions.map { permission ->
        LocalAccountingEntityPermission(
            permission.id,
            accountingEntityId,
            permission.ssoUserId,
            permission.role,
            permission.requestedEmail,
            permission.confirmedEmail,
            permission.expirationTimestamp,
            permission.createdTimestamp,
            permission.updatedTimestamp
        )
    }

    /**
     * Drops the entity link that toLocalPermissions added, since the API model has no such field.
     */
    private fun List<LocalAccountingEntityPermission>.toPermissions(): List<AccountingEntityPermission> {
        return map { permission ->
            AccountingEntityPermission(
                permission.id,
                permission.ssoUserId,
                permission.role,
                permission.requestedEmail,
                permission.confirmedEmail,
                permission.expirationTimestamp,
                permission.createdTimestamp,
                permission.updatedTimestamp
            )
        }
    }
}
