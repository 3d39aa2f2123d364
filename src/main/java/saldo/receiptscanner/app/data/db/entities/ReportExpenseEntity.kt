/*
 * Room table row for one expense in a report, stored in report_expenses; the nullable report_id
 * column links each row to a parent report.
 */
package saldo.receiptscanner.app.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import saldo.utils.entities.Amount

/**
 * A pk of 0 lets Room assign the key on insert, so expenseId is kept apart from the row key.
 */
@Entity(tableName = "report_expenses")
data class ReportExpenseEntity(

    @PrimaryKey(autoGenerate = true)
    var pk: Long = 0,

    var expenseId: String,
    var merchant: String,
    var date: Long,
    var originalTotal: Amount,
    var total: Amount?,
    var categoryName: String?,
    var notes: String?,
    var receipt: String?,
    @ColumnInfo(name = "report_id")
    var reportId: String?,
    var originalTax: Amount?,
    var tax: Amount?,
    var accountName: String?
)
