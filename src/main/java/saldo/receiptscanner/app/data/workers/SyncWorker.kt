/*
 * Runs a background sync as a WorkManager job. It first runs the image sync, then a full sync, and
 * reports any failures through the worker's output data. Hilt builds the worker and supplies the
 * two use cases, while WorkManager supplies the context and parameters. Callers enqueue
 * workerRequest, which needs a network connection, with POLICY, and read failures from the
 * SYNC_RESULT key.
 */
package saldo.receiptscanner.app.data.workers

import androidx.hilt.work.HiltWorker
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import saldo.auth.sync.entities.SyncResult
import saldo.receiptscanner.app.domain.usecase.sync.FullSyncUseCase
import saldo.receiptscanner.app.domain.usecase.sync.SyncImages
import saldo.utils.extensions.putParcelableList

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val syncImages: SyncImages,
    private val fullSyncUseCase: FullSyncUseCase,
) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        // The image sync must succeed before the full sync starts. Otherwise the worker fails with
        // a single ERROR entry and skips the full sync.
        if (!syncImages()) {
            return Result.failure(
                Data.Builder()
                    .putParcelableList(
                        SYNC_RESULT,
                        listOf(SyncResult.Result.ERROR)
                    )
                    .build()
            )
        }

        // Flattens every sync result and keeps only the unsuccessful ones, so two groups holding
        // one failure each give a two-element list.
        val results = fullSyncUseCase()
            .flatMap { it.syncResult }
            .filter { !it.isSuccess() }
            .map { it.result }

        return if (results.isEmpty()) {
            Result.success()
        } else {
            Result.failure(
                Data.Builder().putParcelableList(SYNC_RESULT, results).build()
            )
        }
    }

    companion object {
        const val NAME = "SyncWorker"
        const val SYNC_RESULT = NAME + ".SYNC_RESULT"

        /**
         * This is a getter, so each access builds a fresh request with its own ID.
         */
        val workerRequest get() = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .build()

        /**
         * When a new unique work item is enqueued with REPLACE, any unfinished work of the same
         * name is cancelled.
         */
        val POLICY = ExistingWorkPolicy.REPLACE
    }
}
