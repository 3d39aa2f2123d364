/*
 * Runs a two-way sync. Unless the auth state says sign-in is needed, it passes push steps for
 * categories, expenses and reports, then matching fetch steps, to callBatchRequests, and returns
 * its results.
 */
package saldo.receiptscanner.app.domain.usecase.sync

import javax.inject.Inject
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.network.sync.BatchSyncUseCase
import saldo.receiptscanner.app.data.network.sync.entities.SyncResult
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchCategories
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchExpenses
import saldo.receiptscanner.app.domain.usecase.sync.fetch.FetchReports
import saldo.receiptscanner.app.domain.usecase.sync.push.PushCategories
import saldo.receiptscanner.app.domain.usecase.sync.push.PushExpenses
import saldo.receiptscanner.app.domain.usecase.sync.push.PushReports

class FullSync @Inject constructor(
    private val authModule: AuthModule,
    private val fetchCategories: FetchCategories,
    private val fetchExpenses: FetchExpenses,
    private val fetchReports: FetchReports,
    private val pushCategories: PushCategories,
    private val pushExpenses: PushExpenses,
    private val pushReports: PushReports
) : BatchSyncUseCase {
    override suspend fun invokeBatch(): List<SyncResult> {
        // A null authState does not count as needing auth, so sync goes ahead.
        if (authModule.authState?.needAuth == true)
            // Returns a single UNAUTHORIZED result stamped with the current time, with both text
            // fields empty, and makes no requests.
            return listOf(
                SyncResult(
                    "",
                    "",
                    SyncResult.Result.UNAUTHORIZED,
                    System.currentTimeMillis()
                )
            )
        // The push batch is listed before the fetch batch; how the batches run is up to
        // callBatchRequests.
        val batches = listOf(
            listOf(
                pushCategories,
                pushExpenses,
                pushReports
            ),
            listOf(
                fetchCategories,
                fetchExpenses,
                fetchReports
            )
        )
        return callBatchRequests(batches)
    }
}
