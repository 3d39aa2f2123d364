/*
 * Sends locally selected records to the server in chunks of BATCH_SIZE inside safeApiCall tagged
 * "push". Records are chosen by getDataForSync from the timestamp stored for timestampTag. Chunks
 * go out one at a time, in order.
 */
package saldo.receiptscanner.app.data.network.sync

import retrofit2.HttpException
import retrofit2.Response

import saldo.auth.local.data.StorageFactory
import saldo.receiptscanner.app.data.network.sync.entities.SyncResult
import saldo.receiptscanner.app.data.network.sync.entities.push.PushFailure
import saldo.receiptscanner.app.data.network.sync.entities.push.PushRequest
import saldo.receiptscanner.app.data.network.sync.requests.SyncRequest

import timber.log.Timber

abstract class CommonPush<E> : SyncUseCase, SyncRequest {

    private val syncStorage by lazy { StorageFactory.syncStorage }

    /**
     * This is a read-only view, so this class never advances the stored timestamp.
     */
    private val lastSyncTimestamp: Long
        get() {
            return syncStorage.getSyncTimestamp(timestampTag)
        }

    abstract suspend fun getDataForSync(lastSyncTimestamp: Long): List<E>
    abstract suspend fun pushData(data: PushRequest<E>): Response<Void>
    abstract suspend fun handleFailures(failures: List<PushFailure>)

    override suspend operator fun invoke(): SyncResult {
        return safeApiCall("push", timestampTag) {
            val dataForSync = getDataForSync(lastSyncTimestamp)
            // chunked keeps the order and leaves a short last chunk. For example, 250 items with a
            // size of 100 give 100, 100 and 50, and an empty list sends no request.
            val batches = dataForSync.chunked(BATCH_SIZE)
            val iterator = batches.iterator()
            while (iterator.hasNext()) {
                // Execute push request
                val pushResponse = pushData(PushRequest(iterator.next()))
                Timber.d("Sync push $timestampTag pushResponse: ${pushResponse.isSuccessful}")
                // The first unsuccessful response throws, so later chunks are not sent, while
                // earlier chunks stay pushed.
                if (!pushResponse.isSuccessful) throw HttpException(pushResponse)
            }
        }
    }
}
