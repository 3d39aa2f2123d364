package saldo.receiptscanner.app.data.db.entities

import saldo.utils.entities.Amount

/**
 * id and accountingEntityId are fixed; the other fields can be reassigned.
 */
data class ReportEntity(
    val id: String,
    val accountingEntityId: Long,
    var title: String,
    var date: Long,
    var total: Amount,
    var createdAt: Long,
    var updatedAt: Long,
    var archived: Boolean
)
