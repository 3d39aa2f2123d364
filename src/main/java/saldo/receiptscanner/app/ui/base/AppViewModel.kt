/*
 * Shared base for the app's view models. Its helper queues the sync worker as unique work named
 * "SyncWorker", so repeated calls are governed by SyncWorker.POLICY.
 */
package saldo.receiptscanner.app.ui.base

import android.content.Context
import androidx.work.WorkManager
import javax.inject.Inject
import saldo.receiptscanner.app.data.workers.SyncWorker
import saldo.utils.lifecycle.BaseViewModel

open class AppViewModel @Inject constructor() : BaseViewModel() {

    protected fun scheduleSyncData(ctx: Context) {
        WorkManager.getInstance(ctx).also {
            it.enqueueUniqueWork("SyncWorker", SyncWorker.POLICY, SyncWorker.workerRequest)
        }
    }

}
