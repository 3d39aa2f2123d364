/*
 * Defines a full sync: an implementation builds one AccountingEntitySyncRequest per entity in
 * prepareRequests, and invoke hands that list to callParallelRequests and returns the resulting
 * list.
 */
package saldo.auth.sync.usecases

import saldo.auth.sync.callParallelRequests
import saldo.auth.sync.entities.AccountingEntitySyncResult
import saldo.auth.sync.requests.AccountingEntitySyncRequest
import saldo.auth.sync.requests.Request
import timber.log.Timber

@Deprecated(message = "Use SaldoCommon")
interface FullSync : Request<List<AccountingEntitySyncResult>> {

    override suspend operator fun invoke(): List<AccountingEntitySyncResult> {
        Timber.i("Start FullSync")

        return prepareRequests().callParallelRequests()
    }

    suspend fun prepareRequests(): List<AccountingEntitySyncRequest>
}
