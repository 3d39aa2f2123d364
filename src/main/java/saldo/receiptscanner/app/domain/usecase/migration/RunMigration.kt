/*
 * Enqueues the migration worker through WorkManager, using the application context.
 */
package saldo.receiptscanner.app.domain.usecase.migration

import android.content.Context
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.data.workers.MigrationWorker

class RunMigration @Inject constructor(
    @ApplicationContext private val ctx: Context
) {

    operator fun invoke() {
        // The fixed name makes the work unique, so MigrationWorker.POLICY decides what happens if
        // that name is already queued.
        WorkManager.getInstance(ctx).enqueueUniqueWork(
            "MigrationWorker",
            MigrationWorker.POLICY,
            MigrationWorker.getWorkerRequest()
        )
    }
}
