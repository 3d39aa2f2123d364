package saldo.receiptscanner.app.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field but accountingEntityId can be reassigned; equality compares all six.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey @ColumnInfo(name = "local_id")
    var id: String,
    val accountingEntityId: Long,
    var name: String,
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
