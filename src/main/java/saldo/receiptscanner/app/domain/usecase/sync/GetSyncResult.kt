/*
 * Turns the state of a sync WorkManager job into a UI-facing SyncState, working on the IO
 * dispatcher. A running job maps straight to Running. A failed job first has its parcelled
 * per-item results decoded from the worker output, then classified. Any other state, including a
 * null WorkInfo, is classified with an empty result list, so it can only come out as offline or
 * null. Connectivity is checked before the worker results, so being offline hides any API or sync
 * error.
 */
package saldo.receiptscanner.app.domain.usecase.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import android.os.Parcelable
import androidx.work.WorkInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.auth.sync.entities.SyncResult
import saldo.receiptscanner.app.data.entities.sync.SyncState

class GetSyncResult @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Null means nothing to report: the device is online and no OLD_API or ERROR result was found.
     */
    suspend operator fun invoke(workInfo: WorkInfo?): SyncState? = withContext(Dispatchers.IO) {
        when (workInfo?.state) {
            WorkInfo.State.RUNNING -> SyncState.Running
            WorkInfo.State.FAILED -> {
                val failureReason = checkWorkerResultForErrors(workInfo)
                checkErrors(failureReason)
            }

            else -> checkErrors()
        }
    }

    // Reads the parcelled sync results stored under consecutive indexed keys until one is missing.
    private fun checkWorkerResultForErrors(workInfo: WorkInfo): List<SyncResult.Result> {
        val outputData = workInfo.outputData
        val results = mutableListOf<SyncResult.Result>()
        val keyValueMap = outputData.keyValueMap
        // The key index is results.size, so keys ending 0, 1, 2… are read in turn. The loop stops
        // at the first missing index, so entries after a gap are never read.
        while (keyValueMap.containsKey("SyncWorker.SYNC_RESULT" + results.size)) {
            val key = "SyncWorker.SYNC_RESULT" + results.size
            val parcel = Parcel.obtain()
            val result: SyncResult.Result? = try {
                val byteArray = outputData.getByteArray(key)
                if (byteArray == null) {
                    null
                } else {
                    parcel.unmarshall(byteArray, 0, byteArray.size)
                    // Unmarshall leaves the read position at the end of the data, so it must be
                    // rewound before createFromParcel reads it.
                    parcel.setDataPosition(0)
                    @Suppress("UNCHECKED_CAST")
                    val creator = SyncResult.Result::class.java.getField("CREATOR")
                        .get(null) as Parcelable.Creator<SyncResult.Result>
                    creator.createFromParcel(parcel)
                }
            } finally {
                // Recycling in finally returns the parcel to the pool even when unmarshalling or
                // creation throws.
                parcel.recycle()
            }
            // A null byte array must end the loop, because results.size would not grow and the
            // same key would be checked forever.
            if (result == null) break
            results.add(result)
        }
        return results
    }

    /**
     * The first matching check wins. For example, [ERROR, OLD_API] while online gives "old_api",
     * because OLD_API is tested before ERROR.
     */
    internal fun checkErrors(failureReason: List<SyncResult.Result> = emptyList()): SyncState? {
        return when {
            !isInternetAvailable(context) -> {
                SyncState.Failed(error = "offline")
            }

            detectUnsupportedAPI(failureReason) -> {
                SyncState.Failed(error = "old_api")
            }

            detectSyncError(failureReason) -> {
                SyncState.Failed(error = "doc_sync_error")
            }

            else -> null
        }
    }

    private fun detectUnsupportedAPI(failureReason: List<SyncResult.Result>): Boolean {
        return failureReason.any { it == SyncResult.Result.OLD_API }
    }

    private fun detectSyncError(failureReason: List<SyncResult.Result>): Boolean {
        return failureReason.any { it == SyncResult.Result.ERROR }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi, cellular and Ethernet transports count as connected; a network with any
        // other transport is reported as offline.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

}
