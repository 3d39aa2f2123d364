package saldo.receiptscanner.app.data.db.entities

import saldo.utils.entities.Amount

/**
 * pk defaults to 0; expenseId, merchant, date and originalTotal are the only required non-null
 * fields.
 */
data class ReportExpenseEntity(

    var pk: Long = 0,

    var expenseId: String,
    var merchant: String,
    var date: Long,
    var originalTotal: Amount,
    var total: Amount?,
    var categoryName: String?,
    var notes: String?,
    var receipt: String?,
    var reportId: String?,
    var originalTax: Amount?,
    var tax: Amount?,
    var accountName: String?
)
