/*
 * Pushes pending data for one accounting entity to the server through a SyncRepository, in
 * batches. invoke passes the entity's last sync timestamp to getDataForPush, splits the result
 * into chunks of BATCH_SIZE and sends each chunk as its own PushRequest inside safeApiCall.
 * Instances come only from make, because the constructor is private.
 */
package saldo.auth.sync.usecases.sync

import saldo.auth.sync.SyncRepository
import saldo.auth.sync.entities.SyncResult
import saldo.auth.sync.entities.req.PushRequest
import saldo.auth.sync.requests.Request

import timber.log.Timber

@Deprecated("Use SaldoCommon")
class SyncPush<E> private constructor(
    override val accountingEntityId: Long,
    private val syncRepository: SyncRepository<E>
) : Sync<SyncResult>, Request<SyncResult> {
    override suspend fun invoke(): SyncResult {
        return safeApiCall(syncTag) {
            val dataForPush = syncRepository.getDataForPush(accountingEntityId, lastSyncTimestamp)
            // With nothing to send, the block returns early and pushData is never called.
            if (dataForPush.isEmpty()) return@safeApiCall

            // Разбитие пушей на пачки
            val chunkedList = dataForPush.chunked(BATCH_SIZE)

            // Chunks go out one after another, and each pushData call finishes before the next
            // starts, so an exception in one chunk leaves the later chunks unsent.
            for (chunked in chunkedList) {
                val pushRequest = PushRequest(chunked)
                syncRepository.pushData(accountingEntityId, pushRequest)
                Timber.d("Sync push $syncTag pushResponse: true")
            }
        }
    }

    override val syncTag: String
        get() = syncRepository.syncTag

    /**
     * Read from the repository on every access, not cached.
     */
    private val lastSyncTimestamp: Long
        get() = syncRepository.getLastSyncTimestamp(accountingEntityId)

    override fun toString(): String {
        return "Push $syncTag for $accountingEntityId"
    }

    companion object {
        fun <E> make(accountingEntityId: Long, syncRepository: SyncRepository<E>): SyncPush<E> {
            return SyncPush(accountingEntityId, syncRepository)
        }
    }
}
