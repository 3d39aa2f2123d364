package saldo.receiptscanner.app.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import saldo.utils.entities.Amount

/**
 * id and accountingEntityId are fixed; the other fields can be reassigned.
 */
@Entity(tableName = "reports")
data class ReportEntity(
    @PrimaryKey @ColumnInfo(name = "local_id")
    val id: String,
    val accountingEntityId: Long,
    var title: String,
    var date: Long,
    var total: Amount,
    @ColumnInfo(name = "remoteId_createdAt")
    var createdAt: Long,
    @ColumnInfo(name = "remoteId_updatedAt")
    var updatedAt: Long,
    var archived: Boolean
) {
    /**
     * The id the server keeps the row under; the app sends its own id, so it is the local one.
     */
    @ColumnInfo(name = "id")
    var remoteId: String? = id
}
