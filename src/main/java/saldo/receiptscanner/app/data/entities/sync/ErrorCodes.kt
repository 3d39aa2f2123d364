/*
 * Named string constants for sync failure codes, usable wherever a plain text error is expected.
 */
package saldo.receiptscanner.app.data.entities.sync

object ErrorCodes {
    const val OFFLINE = "offline"
    const val DOC_SYNC_ERROR = "doc_sync_error"
    const val UNSUPPORTED_API = "old_api"
}
