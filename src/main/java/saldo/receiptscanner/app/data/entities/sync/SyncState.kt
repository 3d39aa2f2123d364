/*
 * Models sync status as four fixed states; only Failed carries an error text, which may be null.
 */
package saldo.receiptscanner.app.data.entities.sync

sealed class SyncState {

    class Failed(val error: String? = null) : SyncState()
    object Succeeded : SyncState()
    object Running : SyncState()
    object Canceled : SyncState()
}
