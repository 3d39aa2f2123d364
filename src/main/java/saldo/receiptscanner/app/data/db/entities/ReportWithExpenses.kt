package saldo.receiptscanner.app.data.db.entities

/**
 * Pairs one report with a list of expense rows, which may be empty.
 */
data class ReportWithExpenses(
    var report: ReportEntity,
    var reportExpenses: List<ReportExpenseEntity>
)
