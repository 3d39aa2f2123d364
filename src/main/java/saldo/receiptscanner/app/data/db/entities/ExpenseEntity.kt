package saldo.receiptscanner.app.data.db.entities

import saldo.receiptscanner.app.data.entities.ExpenseStatus
import saldo.utils.entities.Amount

/**
 * Nullable status, tax, items and tags keep null apart from empty lists; equality compares list
 * contents; accountingEntityId stays fixed.
 */
data class ExpenseEntity(
    var id: String,
    val accountingEntityId: Long,
    var status: ExpenseStatus?,
    var merchant: String,
    var date: Long,
    var originalTotal: Amount,
    var notes: String?,
    var receipt: String?,
    var categoryName: String?,
    var createdAt: Long,
    var updatedAt: Long,
    var archived: Boolean,
    var originalTax: Amount?,
    var accountName: String?,
    var items: List<ExpenseItemEntity>?,
    var tags: List<ExpenseTag>?
)
