/*
 * Runs a one-shot account migration as a WorkManager coroutine worker, with AccountService
 * injected by Hilt. Callers enqueue getWorkerRequest() as unique work under NAME with POLICY, and
 * the request runs only while a network is connected. doWork first tries to promote itself to a
 * foreground task with an ongoing notification. It then calls migrateAccount once and reports
 * success for a successful response and failure for any other response.
 */
package saldo.receiptscanner.app.data.workers

import androidx.hilt.work.HiltWorker
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.app.TaskStackBuilder
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.network.api.AccountService
import saldo.receiptscanner.app.ui.MainActivity

@HiltWorker
class MigrationWorker @AssistedInject constructor(
        @Assisted ctx: Context,
        @Assisted params: WorkerParameters,
        private val accountService: AccountService
) : CoroutineWorker(ctx, params) {
    companion object {
        const val NAME = "MigrationWorker"

        // notifications
        private const val NOTIFICATION_ID = 445511

        /**
         * KEEP leaves an already pending or running migration in place instead of queuing a second
         * one.
         */
        val POLICY = ExistingWorkPolicy.KEEP

        fun getWorkerRequest(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<MigrationWorker>()
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build()
    }

    /**
     * Foreground promotion comes before the network call, so the notification is visible for the
     * whole request.
     */
    override suspend fun doWork(): Result {
        // show notification as a foreground task; failures here are ignored
        runCatching { setForeground(createForegroundInfo()) }

        // Result.failure() is final, so WorkManager does not rerun this request after an
        // unsuccessful response.
        val success = accountService.migrateAccount().isSuccessful

        return if (success) Result.success() else Result.failure()
    }

    /**
     * Builds an ongoing notification with an indeterminate progress bar. It has a cancel action
     * bound to this worker's id and a tap action that opens MainActivity.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val channelId = applicationContext.getString(R.string.notification_channel_messages_id)
        val title = applicationContext.getString(R.string.text_data_synchronization)
        val cancel = applicationContext.getString(R.string.text_cancel)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)

        // Use a TaskStackBuilder to create a PendingIntent that leads to the
        // main activity
        val notifyIntent = Intent(applicationContext, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears any existing task before MainActivity starts.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(applicationContext).run {
            addNextIntentWithParentStack(notifyIntent)
            // FLAG_IMMUTABLE means whoever fires this PendingIntent cannot change the wrapped
            // intent.
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }

        val notification = NotificationCompat
                .Builder(applicationContext, channelId)
                .setContentTitle(title)
                .setTicker(title)
                .setProgress(0, 1, true)
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true)
                // Add the cancel action to the notification which allows the user to cancel the worker
                .addAction(android.R.drawable.ic_delete, cancel, intent)
                .setContentIntent(pendingIntent)
                .build()
        // The fixed NOTIFICATION_ID makes every run reuse the same notification slot.
        return ForegroundInfo(NOTIFICATION_ID, notification)
    }
}
