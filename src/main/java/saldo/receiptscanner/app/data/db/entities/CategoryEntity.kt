package saldo.receiptscanner.app.data.db.entities

/**
 * Every field but accountingEntityId can be reassigned; equality compares all six.
 */
data class CategoryEntity(
    var id: String,
    val accountingEntityId: Long,
    var name: String,
    var createdAt: Long,
    var updatedAt: Long,
    var archived: Boolean
)
