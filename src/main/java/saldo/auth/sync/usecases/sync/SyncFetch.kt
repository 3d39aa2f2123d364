/*
 * Pulls an entity's data from a SyncRepository in batches and saves it through the same
 * repository, which also holds the sync timestamp cursor. Because invoke runs inside safeApiCall,
 * failures come back as a SyncResult instead of being thrown. Instances are created only through
 * make.
 */
package saldo.auth.sync.usecases.sync

import saldo.auth.sync.SyncRepository
import saldo.auth.sync.entities.SyncResult
import saldo.auth.sync.entities.res.FetchResponse
import saldo.auth.sync.requests.Request

@Deprecated(message = "Use SaldoCommon")
class SyncFetch<E> private constructor(
    override val accountingEntityId: Long,
    private val syncRepository: SyncRepository<E>
) : Sync<SyncResult>, Request<SyncResult> {

    companion object {

        fun <E> make(
            accountingEntityId: Long,
            syncRepository: SyncRepository<E>
        ): SyncFetch<E> {
            return SyncFetch(
                accountingEntityId = accountingEntityId,
                syncRepository = syncRepository
            )
        }
    }

    override val syncTag: String
        get() = syncRepository.syncTag

    /**
     * Each read and write goes through the repository, so the cursor is kept per entity, and each
     * loop pass reads the value saved by the previous pass.
     */
    private var lastSyncTimestamp: Long
        get() = syncRepository.getLastSyncTimestamp(accountingEntityId)
        set(lastSyncTimestamp) {
            syncRepository.setLastSyncTimestamp(accountingEntityId, lastSyncTimestamp)
        }

    override suspend fun invoke(): SyncResult {
        return safeApiCall(syncTag) {
            // Fetch in batches until the server returns no more events
            do {
                val res: FetchResponse<E> = syncRepository.fetchData(
                    accountingEntityId,
                    lastSyncTimestamp,
                    BATCH_SIZE
                )
                syncRepository.saveFetchedData(accountingEntityId, res.events)
                // The cursor advances only after a batch is saved, so if saving throws, the next
                // run fetches again from the old timestamp.
                lastSyncTimestamp = res.lastUpdated
            } while (res.events.isNotEmpty())
        }
    }

    override fun toString(): String {
        return "Fetch $syncTag for $accountingEntityId"
    }
}
