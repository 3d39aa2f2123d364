/*
 * Deletes the pdf folder in the app cache and everything under it. The worker reports success
 * whether the folder was missing or present, and whatever the deletion returns.
 */
package saldo.receiptscanner.app.ui.workers

import android.content.Context
import androidx.hilt.work.HiltWorker

import androidx.work.Worker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

@HiltWorker
class ClearTempPdfWorker @AssistedInject constructor(@Assisted private val ctx: Context, @Assisted params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        val file = File(ctx.cacheDir, "pdf")
        if (file.exists() && file.isDirectory) {
            file.deleteRecursively()
        }
        return Result.success()
    }
}
