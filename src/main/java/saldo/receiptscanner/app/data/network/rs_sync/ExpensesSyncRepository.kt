/*
 * Adapts expenses to the generic SyncRepository contract for one accounting entity. Its last-sync
 * timestamp sits in SyncStorage under the "expense" tag. SyncApi fetches and pushes the data.
 * ExpenseRepository stores each fetched expense and supplies the local changes to push.
 */
package saldo.receiptscanner.app.data.network.rs_sync

import javax.inject.Inject
import saldo.auth.sync.SyncRepository
import saldo.auth.sync.SyncStorage
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository

class ExpensesSyncRepository @Inject constructor(
    private val syncStorage: SyncStorage,
    private val syncApi: SyncApi,
    private val reportsRepository: ExpenseRepository
) : SyncRepository<Expense> {

    override fun getLastSyncTimestamp(accountingEntityId: Long): Long {
        return syncStorage.getSyncTimestamp(accountingEntityId, syncTag)
    }

    override fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long) {
        syncStorage.setSyncTimestamp(accountingEntityId, syncTag, syncTimestamp)
    }

    override suspend fun saveFetchedData(accountingEntityId: Long, data: List<Expense>) {
        // Expenses are saved one call at a time in list order, so a failure partway leaves the
        // earlier ones already saved.
        data.forEach {
            val expense = it as Expense

            reportsRepository.saveExpense(expense)
        }
    }

    /**
     * This tag also namespaces the timestamp in SyncStorage, so changing it leaves the stored
     * values for each entity unread.
     */
    override val syncTag = "expense"

    override suspend fun fetchData(
        accountingEntityId: Long,
        lastSyncTimestamp: Long,
        batchSize: Int
    ): FetchResponse<Expense> {
        // The stored sync timestamp is sent as lastUpdated, together with batchSize.
        return syncApi.fetchExpenses(
            accountingEntityId = accountingEntityId,
            batchSize = batchSize,
            lastUpdated = lastSyncTimestamp
        )
    }

    override suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long): List<Expense> {
        // Only lastSyncTimestamp drives the selection, and accountingEntityId is ignored here.
        return reportsRepository.getExpensesForSync(lastSyncTimestamp)
    }

    override suspend fun pushData(accountingEntityId: Long, data: PushRequest<Expense>) {
        syncApi.pushExpenses(accountingEntityId, data)
    }
}
