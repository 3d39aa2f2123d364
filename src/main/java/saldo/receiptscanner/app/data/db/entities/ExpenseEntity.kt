package saldo.receiptscanner.app.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.utils.entities.Amount

/**
 * Nullable status, tax, items and tags keep null apart from empty lists; equality compares list
 * contents; accountingEntityId stays fixed.
 */
@Entity(tableName = "expenses")
data class ExpenseEntity(
    @PrimaryKey @ColumnInfo(name = "local_id")
    var id: String,
    val accountingEntityId: Long,
    var status: ExpenseStatus?,
    var merchant: String,
    var date: Long,
    var originalTotal: Amount,
    var notes: String?,
    @ColumnInfo(name = "receiptFileId")
    var receipt: String?,
    var categoryName: String?,
    @ColumnInfo(name = "remoteId_createdAt")
    var createdAt: Long,
    @ColumnInfo(name = "remoteId_updatedAt")
    var updatedAt: Long,
    var archived: Boolean,
    var originalTax: Amount?,
    var accountName: String?,
    var items: List<ExpenseItemEntity>?,
    var tags: List<ExpenseTag>?
) {
    /**
     * The id the server keeps the row under; the app sends its own id, so it is the local one.
     */
    @ColumnInfo(name = "id")
    var remoteId: String? = id
}

/**
 * One line of an expense, kept as JSON in the expense row by ItemsConverter.
 */
class ExpenseItemEntity {
    var name: String? = null
    var quantity: Double? = null
    var price: Long? = null
    var totalPrice: Long? = null
}

/**
 * A tag of an expense, kept as JSON in the expense row by TagsConverter.
 */
class ExpenseTag {
    var id: Int = 0
    var name: String? = null
}
