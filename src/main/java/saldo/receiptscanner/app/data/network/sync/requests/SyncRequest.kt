/*
 * Declares a suspendable sync operation that callers invoke like a function to get a SyncResult,
 * with a timestamp tag and constants for push and fetch.
 */
package saldo.receiptscanner.app.data.network.sync.requests

import saldo.receiptscanner.app.data.network.sync.entities.SyncResult

@Suppress("EXPERIMENTAL_API_USAGE")
interface SyncRequest {
    val timestampTag: String

    suspend operator fun invoke(): SyncResult

    companion object {
        const val PUSH = "push"
        const val FETCH = "fetch"
    }
}
