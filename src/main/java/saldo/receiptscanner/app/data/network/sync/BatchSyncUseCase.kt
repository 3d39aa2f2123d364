/*
 * Declares a sync contract that returns a list of results instead of one. Its default helper runs
 * groups of requests in order, collects every result into one list, and stops at the first runtime
 * error while keeping the results gathered so far.
 */
package saldo.receiptscanner.app.data.network.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn

import saldo.receiptscanner.app.data.network.sync.entities.SyncResult
import saldo.receiptscanner.app.data.network.sync.requests.SyncRequest
import saldo.receiptscanner.app.utils.logException

interface BatchSyncUseCase : SyncUseCase {

    /**
     * Single-result invocation always throws, so callers must go through invokeBatch.
     */
    override suspend operator fun invoke(): SyncResult =
        throw UnsupportedOperationException("BatchSyncUseCase not support invoke. Please use invokeBatch")

    suspend fun invokeBatch(): List<SyncResult>

    suspend fun callBatchRequests(requests: List<List<SyncRequest>>): List<SyncResult> {
        val result = ArrayList<SyncResult>()
        try {
            // Groups run one after another, and each request in a group is awaited in turn. flowOn
            // only moves the upstream list emission to IO, so the invoke calls run in the
            // collector's context.
            requests.forEach { array ->
                array.asFlow().flowOn(Dispatchers.IO).collect { suspendedFunction ->
                    result.add(suspendedFunction.invoke())
                }
                // This runs after each group against all results gathered so far, so a throw here
                // skips every later group.
                checkBadResults(result)
            }
        } catch (e: RuntimeException) {
            // Any other RuntimeException skips the remaining groups, but the partial result list
            // is still returned.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            logException(e)
        }
        return result
    }
}
