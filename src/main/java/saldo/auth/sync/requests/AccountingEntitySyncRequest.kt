/*
 * Runs an accounting entity's sync requests group by group: the groups run one after another, and
 * the requests inside a group are passed together to callParallelRequests. Every result gathered
 * is returned with the entity id. A RuntimeException from any group stops the later groups and is
 * logged, and the results collected so far are still returned.
 */
package saldo.auth.sync.requests

import saldo.auth.AuthModuleCore
import saldo.auth.sync.callParallelRequests
import saldo.auth.sync.entities.AccountingEntitySyncResult
import saldo.auth.sync.entities.SyncResult
import saldo.auth.sync.requireSuccess
import timber.log.Timber

@Deprecated(message = "Use SaldoCommon")
data class AccountingEntitySyncRequest(
    val accountingEntityId: Long,
    val syncRequests: List<List<Request<SyncResult>>>
) : Request<AccountingEntitySyncResult> {

    override suspend fun invoke(): AccountingEntitySyncResult {
        Timber.i("Start AccountingEntitySync")
        return callAccountingEntityRequest()
    }

    private suspend fun callAccountingEntityRequest(): AccountingEntitySyncResult {
        val accountingEntitySyncResults: MutableList<SyncResult> = ArrayList()
        try {
            for (requests in syncRequests) {
                Timber.i("AccountingEntitySync parallel requests $requests")
                val parallelRequestsResults: List<SyncResult> = requests.callParallelRequests()
                // Results are added before requireSuccess checks them, so a failing group's
                // results still appear in the returned list.
                accountingEntitySyncResults.addAll(parallelRequestsResults)
                parallelRequestsResults.requireSuccess()
                Timber.i("AccountingEntitySync parallel requests success")
            }
        } catch (error: RuntimeException) {
            // CancellationException is a RuntimeException, so without this rethrow coroutine
            // cancellation would be logged and swallowed here.
            if (error is kotlin.coroutines.cancellation.CancellationException) throw error
            AuthModuleCore.logError(error, "AccountingEntitySync parallel requests failed")
        }
        return AccountingEntitySyncResult(
            accountingEntityId = accountingEntityId,
            syncResult = accountingEntitySyncResults
        )
    }
}
