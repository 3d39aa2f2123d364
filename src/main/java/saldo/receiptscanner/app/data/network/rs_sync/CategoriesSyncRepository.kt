/*
 * Adapts categories to the generic SyncRepository contract for one accounting entity. Timestamps
 * are read and written in SyncStorage under this class's syncTag. Fetching and pushing go through
 * SyncApi, and fetched batches are stored and pending local changes are read through
 * CategoriesRepository.
 */
package saldo.receiptscanner.app.data.network.rs_sync

import javax.inject.Inject
import saldo.auth.sync.SyncRepository
import saldo.auth.sync.SyncStorage
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.entities.res.FetchResponse
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository

class CategoriesSyncRepository @Inject constructor(
    private val syncStorage: SyncStorage,
    private val syncApi: SyncApi,
    private val clientsRepository: CategoriesRepository
) : SyncRepository<Category> {

    override fun getLastSyncTimestamp(accountingEntityId: Long): Long {
        return syncStorage.getSyncTimestamp(accountingEntityId, syncTag)
    }

    override fun setLastSyncTimestamp(accountingEntityId: Long, syncTimestamp: Long) {
        syncStorage.setSyncTimestamp(accountingEntityId, syncTag, syncTimestamp)
    }

    override suspend fun saveFetchedData(accountingEntityId: Long, data: List<Category>) {
        // The whole batch is saved in a single call, and accountingEntityId is not passed on.
        clientsRepository.saveCategories(data)
    }

    /**
     * SyncStorage keys this repository's timestamp by entity and by this tag, so renaming the tag
     * leaves the previously stored timestamps unread.
     */
    override val syncTag = "categories"

    override suspend fun fetchData(
        accountingEntityId: Long,
        lastSyncTimestamp: Long,
        batchSize: Int
    ): FetchResponse<Category> {
        // The stored sync timestamp is sent as lastUpdated, together with batchSize.
        return syncApi.fetchCategories(
            accountingEntityId = accountingEntityId,
            batchSize = batchSize,
            lastUpdated = lastSyncTimestamp
        )
    }

    override suspend fun getDataForPush(accountingEntityId: Long, lastSyncTimestamp: Long): List<Category> {
        // The selection depends only on lastSyncTimestamp, so the entity id plays no part in which
        // categories are pushed.
        return clientsRepository.getCategoriesForSync(lastSyncTimestamp)
    }

    override suspend fun pushData(accountingEntityId: Long, data: PushRequest<Category>) {
        syncApi.pushCategories(accountingEntityId, data)
    }
}
