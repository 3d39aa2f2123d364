package saldo.receiptscanner.app.data.db.entities

/**
 * Not a data class, so equality is by reference; only synced can change.
 */
class FileEntity(
    val id: String,
    val type: String,
    var synced: Boolean
)
