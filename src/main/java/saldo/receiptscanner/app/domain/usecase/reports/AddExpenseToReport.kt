/*
 * Adds an expense to a copy of a report and saves that copy locally. The expense's original total
 * is first converted into the report's currency.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.data.entities.toReportExpense
import saldo.receiptscanner.app.domain.usecase.converter.ConvertAmount

class AddExpenseToReport @Inject constructor(
    private val saveLocalReport: SaveLocalReport,
    private val convertAmount: ConvertAmount
) {
    suspend operator fun invoke(origExpense: Expense, origReport: Report){
        // The expense is added to the copy from deepCopy, not to origReport.
        val report = origReport.deepCopy()
        report.reportExpenses.add(
            origExpense.toReportExpense(
                convertAmount(
                    origExpense.originalTotal,
                    report.total.currency
                )
            )
        )
        // Only the copy with the added expense is saved.
        saveLocalReport(report)
    }
}
