/*
 * Builds the request list for a full sync, with one request per accounting entity. Each request
 * has two groups of steps: expenses, reports and categories pushes listed first, then fetches of
 * the same three. When the auth state says auth is needed, no entities are loaded and the list is
 * empty. A failed entity load also gives an empty list, while coroutine cancellation is rethrown.
 * The private helpers only pair an entity id with one sync repository through SyncPush.make or
 * SyncFetch.make.
 */
package saldo.receiptscanner.app.domain.usecase.sync

import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sync.requests.AccountingEntitySyncRequest
import saldo.auth.sync.usecases.FullSync
import saldo.auth.sync.usecases.sync.SyncFetch
import saldo.auth.sync.usecases.sync.SyncPush
import saldo.receiptscanner.app.data.network.rs_sync.CategoriesSyncRepository
import saldo.receiptscanner.app.data.network.rs_sync.ExpensesSyncRepository
import saldo.receiptscanner.app.data.network.rs_sync.ReportsSyncRepository

class FullSyncUseCase @Inject constructor(
    private val authModule: AuthModule,
    private val accountingEntitiesModule: AccountingEntitiesModule,
    private val categoriesSyncRepository: CategoriesSyncRepository,
    private val reportsSyncRepository: ReportsSyncRepository,
    private val expensesSyncRepository: ExpensesSyncRepository
) : FullSync {

    override suspend fun prepareRequests(): List<AccountingEntitySyncRequest> {
        // A null authState is not treated as needing auth, so loading goes ahead.
        if (authModule.authState?.needAuth == true) return emptyList()
        return try {
            //при ошибке загрузки бухгалтерий возвращается пустой список
            accountingEntitiesModule.loadAccountingEntities().await().map { accounting ->
                AccountingEntitySyncRequest(
                    accountingEntityId = accounting.id,
                    syncRequests = listOf(
                        listOf(
                            expensesPush(accounting),
                            reportsPush(accounting),
                            categoriesPush(accounting),
                        ),
                        listOf(
                            expensesFetch(accounting),
                            reportsFetch(accounting),
                            categoriesFetch(accounting)
                        )
                    )
                )
            }
        } catch (e: Throwable) {
            // Cancellation propagates; any other failure ends in an empty list.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            // Cancellation is rethrown above, so only other failures, Errors included, end here.
            emptyList()
        }

    }

    /**
     * Each sync repository backs one push step and one fetch step, both keyed by the same entity
     * id.
     */
    private fun expensesPush(accounting: AccountingEntity) = SyncPush.make(
        accountingEntityId = accounting.id,
        syncRepository = expensesSyncRepository
    )

    private fun reportsPush(accounting: AccountingEntity) = SyncPush.make(
        accountingEntityId = accounting.id,
        syncRepository = reportsSyncRepository
    )

    private fun categoriesPush(accounting: AccountingEntity) = SyncPush.make(
        accountingEntityId = accounting.id,
        syncRepository = categoriesSyncRepository
    )

    private fun expensesFetch(accounting: AccountingEntity) = SyncFetch.make(
        accountingEntityId = accounting.id,
        syncRepository = expensesSyncRepository
    )

    private fun reportsFetch(accounting: AccountingEntity) = SyncFetch.make(
        accountingEntityId = accounting.id,
        syncRepository = reportsSyncRepository
    )

    private fun categoriesFetch(accounting: AccountingEntity) = SyncFetch.make(
        accountingEntityId = accounting.id,
        syncRepository = categoriesSyncRepository
    )
}
