/*
 * Pairs one report with its expense rows in a single query result.
 */
package saldo.receiptscanner.app.data.db.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills reportExpenses with each expense whose report_id equals the report's local_id.
 */
data class ReportWithExpenses(
    @Embedded
    var report: ReportEntity,
    @Relation(parentColumn = "local_id", entityColumn = "report_id")
    var reportExpenses: List<ReportExpenseEntity>
)
