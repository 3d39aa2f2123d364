/*
 * A singleton that holds one shared, in-memory list of report expenses.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import javax.inject.Singleton
import saldo.receiptscanner.app.data.entities.ReportExpense

@Singleton
class InMemoryReportExpenses @Inject constructor() {

    private var reportExpenses: List<ReportExpense> = emptyList()

    fun get() = reportExpenses

    fun set(data: List<ReportExpense>?) {
        // Stores a copy, so later edits to the caller's list don't show here; null becomes an
        // empty list.
        reportExpenses = data?.toList() ?: emptyList()
    }
}
