/*
 * Pulls remote records page by page, starting from a timestamp stored per timestampTag. It saves
 * them all in one saveData call and only then advances the stored timestamp, all inside
 * safeApiCall tagged "fetch". Subclasses supply fetchData and saveData.
 */
package saldo.receiptscanner.app.data.network.sync

import saldo.auth.local.data.StorageFactory
import saldo.receiptscanner.app.data.network.sync.entities.SyncResult
import saldo.receiptscanner.app.data.network.sync.entities.fetch.FetchResponse
import saldo.receiptscanner.app.data.network.sync.requests.SyncRequest

abstract class CommonFetch<E : Any> : SyncUseCase, SyncRequest {

    private val syncStorage by lazy { StorageFactory.syncStorage }

    /**
     * Not cached: every read and write goes straight to sync storage under timestampTag.
     */
    private var lastSyncTimestamp: Long
        get() {
            return syncStorage.getSyncTimestamp(timestampTag)
        }
        set(syncTimestamp) {
            syncStorage.setSyncTimestamp(timestampTag, syncTimestamp)
        }

    abstract suspend fun fetchData(batchSize: Int, lastSyncTimestamp: Long): FetchResponse<E>
    abstract suspend fun saveData(newData: List<E>)

    override suspend operator fun invoke(): SyncResult {
        return safeApiCall("fetch", timestampTag) {
            // Load remote data
            var lastSyncTimestamp = this@CommonFetch.lastSyncTimestamp
            val dataList = ArrayList<E>()
            // The first page starts from the stored timestamp, and each later page starts from the
            // previous page's lastUpdated.
            var remoteData = fetchData(BATCH_SIZE, lastSyncTimestamp)
            // Keep fetching batches until the server returns an empty one
            while (true) {
                if (remoteData.events.isNotEmpty()) {
                    dataList.addAll(remoteData.events)
                }
                // lastUpdated is taken even from the empty final page. For example, pages of 50,
                // 10 and 0 events give one saveData call with 60 items, and the third page's
                // lastUpdated is stored.
                lastSyncTimestamp = remoteData.lastUpdated
                if (remoteData.events.isEmpty()) {
                    break
                }
                remoteData = fetchData(BATCH_SIZE, lastSyncTimestamp)
            }

            // Save the loaded data
            saveData(dataList)
            // This is written only after saveData returns, so if fetching or saving throws, the
            // next run starts again from the old timestamp.
            this@CommonFetch.lastSyncTimestamp = lastSyncTimestamp
        }
    }
}
